/*
 * Binds the scan screen's layout to an EmptyMessage value and forwards that value to the included
 * empty-list message binding. Setting the message, calling invalidateAll, or a change reported by
 * the included binding each raises a bit in mDirtyFlags and asks for a rebind; executeBindings
 * later takes and clears those bits under the object lock. When a message is present and its show
 * flag is true, the search bar and device list become GONE. In every other case they stay visible.
 * Each pass ends by running the included binding's own pending work.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ScanFragmentBindingImpl extends ScanFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root refresh layout, 1 the LinearLayout holding the
        // include, 2 the search field, 3 the list, and 4 the included message binding. setIncludes
        // records that the view in slot 1 contains the scan_empty_list_message layout, stored in
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"scan_empty_list_message"},
            new int[] {4},
            new int[] {com.qualcomm.qti.leaudio.auracast.R.layout.scan_empty_list_message});
        // Every view here is reached through its slot, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ScanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field (index 0) is observed, the included binding, which is why onFieldChange
        // handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.qualcomm.qti.leaudio.auracast.databinding.ScanEmptyListMessageBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.deviceSearchBar.setTag(null);
        this.devicesList.setTag(null);
        // Makes this object the parent of the included binding so that binding's changes come back
        // through onFieldChange.
        setContainedBinding(this.emptyListMessageId);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to write every view, since nothing has been bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are replaced by 0x4, which lies inside the
                // 0x6 mask that executeBindings tests, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        emptyListMessageId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if either this object or the included binding has bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyListMessageId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id announced by notifyPropertyChanged in
        // setEmptyMessage; any other id returns false so the caller knows nothing was set.
        if (5 == variableId) {
            setEmptyMessage((com.qualcomm.qti.leaudio.auracast.ui.viewmodel.EmptyMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyMessage(@Nullable com.qualcomm.qti.leaudio.auracast.ui.viewmodel.EmptyMessage EmptyMessage) {
        this.mEmptyMessage = EmptyMessage;
        synchronized(this) {
            // Bit 0x2 means the message changed; it is ORed so it does not clear a pending full
            // invalidate.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyListMessageId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyListMessageId((com.qualcomm.qti.leaudio.auracast.databinding.ScanEmptyListMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyListMessageId(com.qualcomm.qti.leaudio.auracast.databinding.ScanEmptyListMessageBinding EmptyListMessageId, int fieldId) {
        // Only field id 0 marks this binding dirty, with bit 0x1. That bit is outside the 0x6
        // mask, so a pass with only 0x1 skips every view update here and just runs the included
        // binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter called during the pass raises
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualcomm.qti.leaudio.auracast.ui.viewmodel.EmptyMessage emptyMessage = mEmptyMessage;
        boolean emptyMessageIsNull = false;
        boolean listShown = true;
        int listVisibility = 0;

        // Bits 0x20 and 0x40 only record locally which branch was taken; they never reach
        // mDirtyFlags.
        if ((dirtyFlags & 0x6L) != 0) {
                emptyMessageIsNull = emptyMessage == null;
                if (emptyMessageIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // read !emptyMessage.show
        boolean emptyMessageNotShown = ((dirtyFlags & 0x20L) != 0) ? !((emptyMessage != null) ? emptyMessage.getShow() : false) : false;
        if ((dirtyFlags & 0x6L) != 0) {
                // the search bar and list stay visible unless a message is shown
                if (!emptyMessageIsNull) {
                    // Example: a message whose show is true gives emptyMessageNotShown false, so
                    // listShown becomes false and both views get GONE; a null message leaves
                    // listShown true and visibility 0, which is View.VISIBLE.
                    listShown = emptyMessageNotShown;
                }
                dirtyFlags |= listShown ? 0x10L : 0x8L;
                if (!listShown) {
                    listVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.deviceSearchBar.setVisibility(listVisibility);
                this.devicesList.setVisibility(listVisibility);
            // The message is passed on even when null, so the included layout always sees the
            // current value.
            this.emptyListMessageId.setMessage(emptyMessage);
        }
        // Runs on every pass, including passes where only bit 0x1 was set.
        executeBindingsOn(emptyListMessageId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
