/*
 * Gives typed access to the item_label layout, which has a single TextView and no bindable
 * variables. Each static inflate and bind overload inflates or binds R.layout.item_label; the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLabel;

    /**
     * The local field count is the number of observable fields a subclass tracks; tvLabel is
     * supplied by the subclass after it finds the view in the layout.
     */
    protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
        // parameters and leaves the new view detached.
        return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, com.jalvano.easymobile.R.layout.item_label, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, com.jalvano.easymobile.R.layout.item_label, null, false, bindingComponent);
    }
    @NonNull
    public static ItemLabelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view hierarchy that is already inflated from item_label instead of inflating a
        // new one.
        return (ItemLabelBinding)bind(bindingComponent, view, com.jalvano.easymobile.R.layout.item_label);
    }
}
