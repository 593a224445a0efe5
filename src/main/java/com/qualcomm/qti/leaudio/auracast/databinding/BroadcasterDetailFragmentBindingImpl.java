/*
 * Keeps the broadcast detail screen in step with its view model. Setting the view model, or a
 * change in its broadcast LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock, then pushes the
 * broadcast name and the broadcast object to the views. The LiveData is registered again as local
 * field 0 on every pass, so the LiveData of a new view model replaces the old observation. A null
 * view model, LiveData or value leaves name and broadcast null, and those nulls are still handed
 * to the adapters.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualcomm.qti.leaudio.auracast.R;

public class BroadcasterDetailFragmentBindingImpl extends BroadcasterDetailFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // info_list is found by its id into slot 4 because it carries no binding tag; that is also
        // why the constructor clears the tags of every other bound view but not this one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_list, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BroadcasterDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root LinearLayout at 0, name text at 1, sync-state
        // text at 2, play/stop button at 3 and the info list at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BroadcasterDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for
        // viewmodel.broadcast; the array indices here must match the slot layout produced by
        // mapBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used only to locate views during mapping are cleared once the views are stored.
        this.buttonPlayStop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewBroadcastName.setTag(null);
        this.textviewSyncState.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first full bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no variable, but it lies inside the 0x7 mask, so the
                // next pass refreshes every view; assigning it rather than OR-ing loses nothing
                // because any set bit leads to the same full rebind.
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
        // 14 is the id of the viewmodel variable, the same id sent to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout does not hold that variable.
        if (14 == variableId) {
            setViewmodel((com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 marks the view model itself as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the broadcast LiveData registered in executeBindings, exists; other
        // ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBroadcast((androidx.lifecycle.LiveData<com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastSummary>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBroadcast(androidx.lifecycle.LiveData<com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastSummary> ViewmodelBroadcast, int fieldId) {
        // Returning true tells the base class the binding is dirty and needs a rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set marks fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelBroadcastName = null;
        com.qualcomm.qti.leaudio.auracast.data.Broadcast viewmodelBroadcast = null;
        androidx.lifecycle.LiveData<com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastSummary> viewmodelBroadcastAsLiveData = null;
        com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastDetailsViewModel viewmodel = mViewmodel;
        com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastSummary viewmodelBroadcastAsValue = null;

        // The 0x7 mask covers all three flags, so even a lone LiveData change (0x1) re-reads
        // viewmodel.getBroadcast() and refreshes all three views.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.broadcast
                    viewmodelBroadcastAsLiveData = viewmodel.getBroadcast();
                }
                // Called even with null so the observation of a replaced view model's LiveData is
                // dropped and only the current one can trigger rebinds.
                updateLiveDataRegistration(0, viewmodelBroadcastAsLiveData);


                if (viewmodelBroadcastAsLiveData != null) {
                    // read viewmodel.broadcast.getValue()
                    viewmodelBroadcastAsValue = viewmodelBroadcastAsLiveData.getValue();
                }


                if (viewmodelBroadcastAsValue != null) {
                    // read viewmodel.broadcast.getValue().broadcast
                    viewmodelBroadcast = viewmodelBroadcastAsValue.getBroadcast();
                    // read viewmodel.broadcast.getValue().name
                    viewmodelBroadcastName = viewmodelBroadcastAsValue.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same broadcast object drives both the button and the sync-state text; what each
            // one shows is decided inside BindingAdapters.setBroadcastState.
            com.qualcomm.qti.leaudio.auracast.ui.adapter.BindingAdapters.setBroadcastState(this.buttonPlayStop, viewmodelBroadcast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewBroadcastName, viewmodelBroadcastName);
            com.qualcomm.qti.leaudio.auracast.ui.adapter.BindingAdapters.setBroadcastState(this.textviewSyncState, viewmodelBroadcast);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.broadcast
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
