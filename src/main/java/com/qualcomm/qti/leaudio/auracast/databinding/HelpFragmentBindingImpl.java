/*
 * Binds help_fragment, a ScrollView whose LinearLayout holds three included layouts. The includes'
 * bindings are contained bindings, so invalidating, checking for pending work, executing and
 * lifecycle ownership all pass on to them. setIsError raises flag 0x1. executeBindings takes and
 * clears the flags under the lock, sets the two visibilities when either known flag is set, then
 * runs each include's bindings.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the help fragment: isError shows the connection-issue help (slot 2) and hides the default
 * help (slot 3); the common help (slot 4) always shows. The three are included in the LinearLayout
 * of slot 1.
 */
public class HelpFragmentBindingImpl extends HelpFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(5) matches the five binding slots; setIncludes(1, ...) places the three
        // layouts inside slot 1, and their bindings go to slots 2, 3 and 4, in the order of the
        // names and layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"help_connection_issue", "help_default", "help_common"},
            new int[] {2, 3, 4},
            new int[] {com.qualcomm.qti.leaudio.auracast.R.layout.help_connection_issue,
                com.qualcomm.qti.leaudio.auracast.R.layout.help_default,
                com.qualcomm.qti.leaudio.auracast.R.layout.help_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.qualcomm.qti.leaudio.auracast.databinding.HelpConnectionIssueBinding mboundView2;
    @NonNull
    private final com.qualcomm.qti.leaudio.auracast.databinding.HelpDefaultBinding mboundView3;
    @NonNull
    private final com.qualcomm.qti.leaudio.auracast.databinding.HelpCommonBinding mboundView4;

    public HelpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For an included layout, mapBindings stores that layout's binding rather than its view,
        // which is why slots 2 to 4 are cast to binding types below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qualcomm.qti.leaudio.auracast.databinding.HelpConnectionIssueBinding) bindings[2];
        // A contained include sends its rebind requests up to this binding rather than scheduling
        // its own.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.qualcomm.qti.leaudio.auracast.databinding.HelpDefaultBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.qualcomm.qti.leaudio.auracast.databinding.HelpCommonBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag of the mapping below: it marks everything dirty without
                // claiming isError changed, and since the 0x3 mask covers it, both visibilities
                // are reapplied from the current mIsError.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated too, so the next pass rebinds the whole tree.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any include still has work.
        return mboundView2.hasPendingBindings() || mboundView3.hasPendingBindings()
            || mboundView4.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this binding uses for isError; any other id returns false and leaves state
        // alone. A null variable fails the unboxing to boolean with a NullPointerException.
        if (6 == variableId) {
            setIsError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for id 6 hear of the change before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes follow the same lifecycle owner as this binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a setIsError during this pass
            // raises a fresh flag and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isError = mIsError;
        int isErrorViewVISIBLEViewGONE = 0;
        int isErrorViewGONEViewVISIBLE = 0;

        // Example: after setIsError(true), dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
        // connection-issue help becomes VISIBLE and the default help GONE; with false the two are
        // swapped.
        if ((dirtyFlags & 0x3L) != 0) {
                // read isError ? View.VISIBLE : View.GONE
                isErrorViewVISIBLEViewGONE = ((isError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isError ? View.GONE : View.VISIBLE
                isErrorViewGONEViewVISIBLE = ((isError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.getRoot().setVisibility(isErrorViewVISIBLEViewGONE);
            this.mboundView3.getRoot().setVisibility(isErrorViewGONEViewVISIBLE);
        }
        // Each include keeps its own flags, so these calls run only the work the include still has
        // pending.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isError
        flag 1 (0x2L): null
    flag mapping end*/
}
