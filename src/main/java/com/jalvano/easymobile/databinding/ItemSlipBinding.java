/*
 * Gives typed access to the item_slip layout, exposing its nineteen views as final fields and six
 * bindable inputs: a SlipInfo item, four boolean flags and an int slip count. Subclasses implement
 * the abstract setters to store each value and schedule a view update; the getters only return
 * what was stored. The static inflate and bind overloads all target R.layout.item_slip and fall
 * back to DataBindingUtil's default component when none is passed.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.models.viewdata.SlipInfo;

public abstract class ItemSlipBinding extends ViewDataBinding {
    /**
     * The two Barrier fields are ConstraintLayout helpers that position other views; they have no
     * content to bind.
     */
    @NonNull
    public final Barrier barrierStoreName;
    @NonNull
    public final Barrier barrierTvNumberTop;
    @NonNull
    public final Button btCancel;
    @NonNull
    public final Button btDelay;
    @NonNull
    public final LinearLayout containerActionBtns;
    @NonNull
    public final LinearLayout containerDeliverNow;
    @NonNull
    public final LinearLayout containerTitle;
    /**
     * Declared as a plain View, so only generic View properties such as visibility or background
     * can be set on it without a cast.
     */
    @NonNull
    public final View delayIndicator;
    @NonNull
    public final ImageButton ibDeliverNow;
    @NonNull
    public final ImageView ivDeliver;
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final ImageView ivUp;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvStoreZipCodeAndTown;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvWeigth;
    @Bindable
    protected SlipInfo mItem;
    @Bindable
    protected boolean mDelivery;
    @Bindable
    protected boolean mDisplayMoveIndicators;
    @Bindable
    protected boolean mIsNext;
    @Bindable
    protected boolean mCanDelay;
    /**
     * Defaults to 0, and each boolean above to false, until its setter is called.
     */
    @Bindable
    protected int mSlipsCount;

    /**
     * All nineteen views are passed by position and several share a type, so swapping two TextView
     * or LinearLayout arguments still compiles but wires the wrong view to a field.
     */
    protected ItemSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierStoreName, Barrier barrierTvNumberTop, Button btCancel, Button btDelay,
        LinearLayout containerActionBtns, LinearLayout containerDeliverNow,
        LinearLayout containerTitle, View delayIndicator, ImageButton ibDeliverNow,
        ImageView ivDeliver, ImageView ivDown, ImageView ivUp, TextView tvName, TextView tvNumber,
        TextView tvStatus, TextView tvStoreName, TextView tvStoreZipCodeAndTown, TextView tvTime,
        TextView tvWeigth) {
        // The base constructor receives the local field count, the number of observable fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierStoreName = barrierStoreName;
        this.barrierTvNumberTop = barrierTvNumberTop;
        this.btCancel = btCancel;
        this.btDelay = btDelay;
        this.containerActionBtns = containerActionBtns;
        this.containerDeliverNow = containerDeliverNow;
        this.containerTitle = containerTitle;
        this.delayIndicator = delayIndicator;
        this.ibDeliverNow = ibDeliverNow;
        this.ivDeliver = ivDeliver;
        this.ivDown = ivDown;
        this.ivUp = ivUp;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvStatus = tvStatus;
        this.tvStoreName = tvStoreName;
        this.tvStoreZipCodeAndTown = tvStoreZipCodeAndTown;
        this.tvTime = tvTime;
        this.tvWeigth = tvWeigth;
    }

    /**
     * A null item is allowed, as the annotation states; what the views show then is up to the
     * implementing subclass.
     */
    public abstract void setItem(@Nullable SlipInfo item);
    @Nullable
    public SlipInfo getItem() { return mItem; }

    /**
     * Each remaining setter is abstract for the same reason as setItem: the subclass stores the
     * value and decides which views to refresh.
     */
    public abstract void setDelivery(boolean delivery);
    public boolean getDelivery() { return mDelivery; }

    public abstract void setDisplayMoveIndicators(boolean displayMoveIndicators);
    public boolean getDisplayMoveIndicators() { return mDisplayMoveIndicators; }

    public abstract void setIsNext(boolean isNext);
    public boolean getIsNext() { return mIsNext; }

    public abstract void setCanDelay(boolean canDelay);
    public boolean getCanDelay() { return mCanDelay; }

    public abstract void setSlipsCount(int slipsCount);
    public int getSlipsCount() { return mSlipsCount; }

    @NonNull
    public static ItemSlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies layout parameters; attachToRoot decides whether the inflated
        // slip row is added to it.
        return ViewDataBinding.<ItemSlipBinding>inflateInternal(inflater, com.jalvano.easymobile.R.layout.item_slip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSlipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the row has no container layout parameters until it is added
        // to one.
        return ViewDataBinding.<ItemSlipBinding>inflateInternal(inflater, com.jalvano.easymobile.R.layout.item_slip, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSlipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSlipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view hierarchy already inflated from item_slip instead of inflating a new copy.
        return (ItemSlipBinding)bind(bindingComponent, view, com.jalvano.easymobile.R.layout.item_slip);
    }
}
