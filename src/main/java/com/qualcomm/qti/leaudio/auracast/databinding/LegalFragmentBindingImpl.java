/*
 * Binds the legal layout, which has no variables or expressions, so its only work is to find the
 * views and keep ViewDataBinding's dirty-flag protocol. The public constructor has mapBindings
 * walk the view tree into a four-slot array. The private constructor then hands the slots to the
 * superclass and tags the root with this binding. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualcomm.qti.leaudio.auracast.R;

/**
 * The legal layout has no expressions: its three views are found by id.
 */
public class LegalFragmentBindingImpl extends LegalFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings: slot 0 is the root LinearLayout, these
        // ids take 1 to 3, and so the array is sized 4.
        sViewsWithIds.put(R.id.pdf_view_pager, 1);
        sViewsWithIds.put(R.id.decline_button, 2);
        sViewsWithIds.put(R.id.accept_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LegalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LegalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse of their numbers to match the superclass order of accept,
        // decline, pager.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since executeBindings has nothing to bind and only clears the
                // flags.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
