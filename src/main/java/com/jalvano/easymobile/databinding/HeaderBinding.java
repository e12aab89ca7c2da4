/*
 * Binding for the header layout that exposes its title text view; every inflate and bind factory
 * resolves to that layout resource.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps the title view supplied by the layout and passes the local field count to the
     * superclass.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * Factories without a component delegate to the deprecated overloads, passing the default
     * component.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable Object component) {
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, null, false, component);
    }

    /**
     * The result is cast to HeaderBinding, so the view should be the root of the header layout.
     */
    public static HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderBinding)bind(component, view, R.layout.header);
    }
}
