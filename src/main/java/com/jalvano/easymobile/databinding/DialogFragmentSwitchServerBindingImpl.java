/*
 * Maps the switch-server dialog's eight view slots and fills the single bound TextView with a
 * prompt naming the target server. With no variables and no observed fields, the only dirty bit
 * that matters is invalidate all, set by the constructor through invalidateAll. executeBindings
 * then reads the current server from EasyMobileUtils, picks the other server's name and formats it
 * into the prompt.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.utils.EasyMobileUtils;

public class DialogFragmentSwitchServerBindingImpl extends DialogFragmentSwitchServerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 2 to 7 are views located by id, while slots 0 and 1 are the
        // root and the bound prompt TextView.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.bt_close, 3);
        sViewsWithIds.put(R.id.password_container, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.cb_show_password, 6);
        sViewsWithIds.put(R.id.bt_validate, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogFragmentSwitchServerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array has eight entries, matching indexes 0 to 7 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSwitchServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Mapping is finished, so the tags used to locate the root and the prompt view are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 0 suffices, since it is the single bit executeBindings tests
                // before recomputing the prompt.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            // No value is stored for any id; the method returns true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change from outside ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDefaultServer = false;
        java.lang.String targetServer = null;
        java.lang.String switchServerPrompt = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // The server is read once per pass, so the prompt keeps its earlier text until
            // invalidateAll schedules another pass; bits 0x2 and 0x4 only record which branch was
            // taken.
            isDefaultServer = EasyMobileUtils.isDefaultServer();
            if((dirtyFlags & 0x1L) != 0) {
                if(isDefaultServer) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
            // the prompt names the server that will be switched to
            targetServer = (isDefaultServer) ? (mboundView1.getResources().getString(R.string.staging)) : (mboundView1.getResources().getString(R.string.production));
            // Example: on the default server targetServer is the R.string.staging text, formatted
            // into R.string.switch_server_prompt; otherwise the R.string.production text is used.
            switchServerPrompt = mboundView1.getResources().getString(R.string.switch_server_prompt, targetServer);
        }
        if ((dirtyFlags & 0x1L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, switchServerPrompt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
        flag 1 (0x2L): isDefaultServer false
        flag 2 (0x4L): isDefaultServer true
       flag mapping end*/
}
