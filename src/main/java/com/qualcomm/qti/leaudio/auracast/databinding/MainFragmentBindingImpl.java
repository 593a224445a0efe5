/*
 * Binds the main fragment's layout to two variables, a nullable Boolean scan-hint flag and a
 * ConnectionContent, and passes both into two included child bindings. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and pushes only the affected values to the views. The
 * SwipeRefreshLayout is visible only when the connection content is null or its show flag is
 * false. The child bindings are executed at the end so their own pending changes apply in the same
 * pass.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.qualcomm.qti.leaudio.auracast.R;

public class MainFragmentBindingImpl extends MainFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots are view indexes filled by mapBindings: the root (slot 0) includes the
        // connection view as slot 4, and the FrameLayout at slot 2 includes the swipe-to-scan
        // message as slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"connection_view"},
            new int[] {4},
            new int[] {com.qualcomm.qti.leaudio.auracast.R.layout.connection_view});
        sIncludes.setIncludes(2, 
            new String[] {"swipe_to_scan_message"},
            new int[] {3},
            new int[] {com.qualcomm.qti.leaudio.auracast.R.layout.swipe_to_scan_message});
        // The broadcast list is looked up by its id rather than a tag and goes into slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.BroadcastsList, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields the base class observes: slot 0 is the swipe-to-scan
        // child and slot 1 the connection child, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.qualcomm.qti.leaudio.auracast.databinding.ConnectionViewBinding) bindings[4]
            , (com.qualcomm.qti.leaudio.auracast.databinding.SwipeToScanMessageBinding) bindings[3]
            );
        this.SwipeRefreshLayout.setTag(null);
        // Registering each included binding lets a change inside it reach onFieldChange and mark
        // this binding dirty.
        setContainedBinding(this.connectionView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.swipeToScanView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 stands for a full invalidation, and both masks 0x18 and 0x14 contain
                // it, so every view update runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, because their inputs come from this binding and must
        // be refreshed with it.
        swipeToScanView.invalidateAll();
        connectionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swipeToScanView.hasPendingBindings()) {
            return true;
        }
        if (connectionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 11 (showScanHint) and 1 (connectionContent) are handled. Any other id returns
        // false so the caller knows the variable is not part of this layout, and an object of the
        // wrong type throws ClassCastException.
        if (11 == variableId) {
            setShowScanHint((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setConnectionContent((com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowScanHint(@Nullable java.lang.Boolean ShowScanHint) {
        this.mShowScanHint = ShowScanHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setConnectionContent(@Nullable com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent ConnectionContent) {
        this.mConnectionContent = ConnectionContent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeToScanView.setLifecycleOwner(lifecycleOwner);
        connectionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwipeToScanView((com.qualcomm.qti.leaudio.auracast.databinding.SwipeToScanMessageBinding) object, fieldId);
            case 1 :
                return onChangeConnectionView((com.qualcomm.qti.leaudio.auracast.databinding.ConnectionViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwipeToScanView(com.qualcomm.qti.leaudio.auracast.databinding.SwipeToScanMessageBinding SwipeToScanView, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionView(com.qualcomm.qti.leaudio.auracast.databinding.ConnectionViewBinding ConnectionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showScanHint = mShowScanHint;
        com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent connectionContent = mConnectionContent;

        int connectionContentShowViewVisibilityViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxConnectionContentShowViewGONEViewVISIBLE = false;
        boolean connectionContentShow = false;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null connectionContent is read as show == false, so in that case the
                // SwipeRefreshLayout ends up visible.
                if (connectionContent != null) {
                    // read connectionContent.show
                    connectionContentShow = connectionContent.getShow();
                }


                // read !connectionContent.show
                androidxDatabindingViewDataBindingSafeUnboxConnectionContentShowViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(!connectionContentShow);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxConnectionContentShowViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (!connectionContent.show) ? View.VISIBLE : View.GONE
                connectionContentShowViewVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxConnectionContentShowViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The visibility and the child's content both depend on connectionContent, so they update
        // together when bit 0x8 or 0x10 is set. For example, a content with show true makes the
        // SwipeRefreshLayout GONE, while show false or a null content makes it VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {

            this.SwipeRefreshLayout.setVisibility(connectionContentShowViewVisibilityViewGONEViewVISIBLE);
            this.connectionView.setContent(connectionContent);
        }
        // The hint reaches the child only on bit 0x4 or a full invalidation, so changing
        // connectionContent alone leaves it untouched.
        if ((dirtyFlags & 0x14L) != 0) {

            this.swipeToScanView.setShow(showScanHint);
        }
        // The children run after this binding has handed them their new values, so they render
        // those values in the same pass.
        executeBindingsOn(swipeToScanView);
        executeBindingsOn(connectionView);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swipeToScanView
        flag 1 (0x2L): connectionView
        flag 2 (0x4L): showScanHint
        flag 3 (0x8L): connectionContent
        flag 4 (0x10L): null
        flag 5 (0x20L): (!connectionContent.show) is false
        flag 6 (0x40L): (!connectionContent.show) is true
    flag mapping end*/
}
