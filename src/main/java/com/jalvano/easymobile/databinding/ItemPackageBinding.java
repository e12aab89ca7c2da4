/*
 * Gives typed access to the item_package layout: two icons and two text views, plus two bindable
 * inputs, a Package item and an isDelivery flag. Subclasses implement the abstract setters to
 * store the value and schedule a view update; the getters here only return the stored field. The
 * static inflate and bind overloads all target R.layout.item_package and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPackageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIssue;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @Bindable
    protected com.jalvano.easymobile.models.entities.Package mItem;
    /**
     * Defaults to false until setIsDelivery is called.
     */
    @Bindable
    protected boolean mIsDelivery;

    protected ItemPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIssue, ImageView ivStatus, TextView tvName, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIssue = ivIssue;
        this.ivStatus = ivStatus;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    /**
     * Abstract so the layout's subclass decides which views to refresh when the item changes.
     */
    public abstract void setItem(@Nullable com.jalvano.easymobile.models.entities.Package item);
    @Nullable
    public com.jalvano.easymobile.models.entities.Package getItem() { return mItem; }

    public abstract void setIsDelivery(boolean isDelivery);
    public boolean getIsDelivery() { return mIsDelivery; }

    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies layout parameters; attachToRoot decides whether the new view is
        // added to it.
        return ViewDataBinding.<ItemPackageBinding>inflateInternal(inflater, com.jalvano.easymobile.R.layout.item_package, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with no parent, so no container layout parameters are applied.
        return ViewDataBinding.<ItemPackageBinding>inflateInternal(inflater, com.jalvano.easymobile.R.layout.item_package, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPackageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPackageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated item_package hierarchy instead of creating a new one.
        return (ItemPackageBinding)bind(bindingComponent, view, com.jalvano.easymobile.R.layout.item_package);
    }
}
