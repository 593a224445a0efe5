/*
 * Binds the dropdown layout's title into its TextView, which happens whenever the title changes or
 * the whole binding is invalidated. setTitle raises bit 0x1 under the object lock, notifies
 * observers and requests a rebind. invalidateAll replaces the bits with 0x4. executeBindings takes
 * and clears the bits and writes the text when either is set. setSelected only stores its value:
 * it raises no bit and requests no rebind, and no view in this class reads it. No observable
 * fields are tracked.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;

public class SettingsDropdownBindingImpl extends SettingsDropdownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The spinner is found by its view id and placed in slot 2. The root ConstraintLayout
        // takes slot 0 and the title takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_spinner, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsDropdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private SettingsDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to write the title even if setTitle was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of the 0x5 mask tested in executeBindings, so the title is
                // rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
        // Id 13 sets the title and id 9 the selected index; any other id returns false.
        if (13 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (9 == variableId) {
            // The cast to Integer is unboxed to int, so a null variable throws
            // NullPointerException here.
            setSelected((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks the title as changed; it is ORed so a pending 0x4 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSelected(int Selected) {
        // No dirty bit and no rebind request, so changing this value alone does not trigger a
        // binding pass.
        this.mSelected = Selected;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step so a setter called during the pass counts
        // toward the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Mask 0x5 covers a title change (0x1) or a full invalidate (0x4). Example: after setTitle
        // only, the flags are 0x1, 0x1 & 0x5 is nonzero, and the adapter receives the title, null
        // included.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTitle, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is ignored.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
