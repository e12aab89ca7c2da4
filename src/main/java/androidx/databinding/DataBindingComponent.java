package androidx.databinding;

/**
 * The data-binding component interface, written by hand in place of the one the binding compiler
 * generates. The compiler adds a getter here for each class that holds instance (non-static)
 * {@code @BindingAdapter} methods; the app's adapters (utils/BindingUtils) are all static, so the
 * interface has no members.
 */
public interface DataBindingComponent {
}
