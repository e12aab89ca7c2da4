/*
 * Keeps the package dialog's validate button and no-match message in step with four values. Each
 * setter stores its value, sets one bit (hasFilter 0x1, canAdd 0x2, resultsCount 0x4,
 * hasSelectedItem 0x8) and requests a rebind, while invalidateAll sets 0x10 to refresh everything.
 * executeBindings takes and clears those bits under the lock. It then ORs local bits from 0x20
 * upward to record which branch each value took, and writes each view only when one of the bits it
 * depends on is set.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvano.easymobile.R;

public class DialogFragmentSelectPackageBindingImpl extends DialogFragmentSelectPackageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go in slots 3 to 5. Slots 0 to 2 hold the
        // root, the no-match TextView and the validate button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_close, 3);
        sViewsWithIds.put(R.id.et_filter, 4);
        sViewsWithIds.put(R.id.rv_packages, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogFragmentSelectPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, mboundView1, btValidate and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSelectPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.btValidate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which every mask below includes, so the first pass writes the label,
        // enabled state, no-match text and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type fails the cast, and a null fails
        // when unboxed to boolean or int.
        boolean variableSet = true;
        if (15 == variableId) {
            setHasFilter((boolean) variable);
        }
        else if (2 == variableId) {
            setCanAdd((boolean) variable);
        }
        else if (37 == variableId) {
            setResultsCount((int) variable);
        }
        else if (18 == variableId) {
            setHasSelectedItem((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasFilter(boolean HasFilter) {
        this.mHasFilter = HasFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCanAdd(boolean CanAdd) {
        this.mCanAdd = CanAdd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setResultsCount(int ResultsCount) {
        this.mResultsCount = ResultsCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setHasSelectedItem(boolean HasSelectedItem) {
        this.mHasSelectedItem = HasSelectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-then-clear under the lock, so a setter running during the writes below
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasFilter = mHasFilter;
        boolean canAdd = mCanAdd;
        int resultsCount = mResultsCount;
        boolean hasSelectedItem = mHasSelectedItem;
        java.lang.String btValidateText = null;
        boolean notCanAdd;
        java.lang.String noMatchingPackageText;

        // Mask 0x12 is canAdd or full refresh; the no-match text depends only on canAdd.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                if(canAdd) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            notCanAdd = !canAdd;
            if ((dirtyFlags & 0x12L) != 0) {
                if(notCanAdd) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // the invite to add a package is only appended when adding is allowed
            java.lang.String addPackageInvite = notCanAdd ? "" : mboundView1.getResources().getString(R.string.add_package_invite);
            // no_matching_package is a format string whose argument receives either the invite or
            // the empty string.
            noMatchingPackageText = mboundView1.getResources().getString(R.string.no_matching_package, addPackageInvite);
        }
        else {
            // Placeholders only: the text is written only under mask 0x12, and notCanAdd is
            // recomputed further down whenever the label needs it.
            noMatchingPackageText = null;
            notCanAdd = false;
        }
        int noMatchingPackageVisibility;
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: resultsCount 0 makes the no-match text VISIBLE, while 3 or -1 makes it
            // GONE.
            boolean resultsCount0 = resultsCount == 0;
            if(resultsCount0) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            noMatchingPackageVisibility = resultsCount0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            noMatchingPackageVisibility = android.view.View.VISIBLE;
        }
        // Mask 0x1b covers every input of the button except resultsCount. Bit 0x800 records
        // "nothing selected" for this mask, and 0x80 records the same for the label mask 0x1a.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if(hasSelectedItem) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if(hasSelectedItem) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x880L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                if(canAdd) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // When only hasSelectedItem changed, the first block was skipped and notCanAdd still
            // holds false from its else branch. It is therefore recomputed here before the label
            // reads it.
            if ((dirtyFlags & 0x80L) != 0) {
                notCanAdd = !canAdd;
                if ((dirtyFlags & 0x12L) != 0) {
                    if(notCanAdd) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A selected item forces the select label whatever canAdd is.
            if (hasSelectedItem) {
                notCanAdd = true;
            }
            if (notCanAdd) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // select_package is shown when an item is selected or adding is not allowed.
            // add_package is shown only when nothing is selected and canAdd is true.
            if (notCanAdd) {
                btValidateText = btValidate.getResources().getString(R.string.select_package);
            }
            else {
                btValidateText = btValidate.getResources().getString(R.string.add_package);
            }
        }
        boolean btValidateEnabled = false;
        // Enabled equals hasSelectedItem or (canAdd and hasFilter). Example: nothing selected,
        // canAdd true and hasFilter false gives a disabled button; once hasFilter becomes true it
        // is enabled.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (hasSelectedItem) {
                btValidateEnabled = true;
            }
            else if ((dirtyFlags & 0x800L) != 0 && canAdd) {
                btValidateEnabled = hasFilter;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btValidate, btValidateText);
        }
        // hasFilter (0x1) is in this mask but not in the label mask 0x1a, so a filter change
        // updates the enabled state without rewriting the text.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.btValidate.setEnabled(btValidateEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, noMatchingPackageText);
        }
        // Only a resultsCount change or a full refresh rewrites the visibility.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setVisibility(noMatchingPackageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
