/*
 * Binding for the delete-background item layout, carrying one bindable swipe direction whose
 * setter a subclass implements. The static factories inflate or bind that layout, using the
 * default component unless one is given.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class ItemDeleteBackgroundBinding extends ViewDataBinding {
    /**
     * Holds the direction that a setter stores; getSwipeDirection returns it unchanged.
     */
    @Bindable
    protected int mSwipeDirection;

    /**
     * Exposes no view fields, only the root and the local field count.
     */
    protected ItemDeleteBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by a subclass; the value is read back through getSwipeDirection.
     */
    public abstract void setSwipeDirection(int SwipeDirection);

    public int getSwipeDirection() {
        return mSwipeDirection;
    }

    /**
     * Uses the default component and leaves attaching to the attachToRoot flag.
     */
    @NonNull
    public static ItemDeleteBackgroundBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeleteBackgroundBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDeleteBackgroundBinding>inflateInternal(inflater, R.layout.item_delete_background, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view.
     */
    @NonNull
    public static ItemDeleteBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeleteBackgroundBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ItemDeleteBackgroundBinding>inflateInternal(inflater, R.layout.item_delete_background, null, false, component);
    }

    public static ItemDeleteBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result to this binding type, so the view should be the root of the
     * delete-background item layout.
     */
    @Deprecated
    public static ItemDeleteBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDeleteBackgroundBinding)bind(component, view, R.layout.item_delete_background);
    }
}
