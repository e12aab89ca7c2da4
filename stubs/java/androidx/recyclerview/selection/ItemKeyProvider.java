// Stand-in for androidx.recyclerview.selection.ItemKeyProvider: recyclerview-selection is not served
// by the registry; a small working replacement of the members this app calls.
package androidx.recyclerview.selection;

/** Maps adapter positions to selection keys and back. */
public abstract class ItemKeyProvider<K> {
    /** Keys can be asked for any position, bound or not. */
    public static final int SCOPE_MAPPED = 0;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
