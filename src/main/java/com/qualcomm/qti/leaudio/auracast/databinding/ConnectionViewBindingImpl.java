/*
 * Maps a ConnectionContent onto the connection panel's visibility and title. setContent stores the
 * content, marks it dirty and asks for a rebind; executeBindings reads four flags and the state
 * from it and applies them. Each flag becomes VISIBLE or GONE: show for the root container,
 * disconnected for both buttons, hasFailed for the failure text and inProgress for the progress
 * indicator. With no content all four are false, so each of those views is GONE and the title
 * adapter receives a null state. No observable fields are registered, so changes inside the same
 * content object appear only after setContent or invalidateAll.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConnectionViewBindingImpl extends ConnectionViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because every bound view carries a binding tag; no view has to be found by
        // id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ConnectionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root container at 0, progress at 1, title at 2, failure text at 3, secondary
        // button at 4, primary button at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConnectionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the content is a plain object, not observed for changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Tags used to locate views during mapping are cleared once the views are stored.
        this.FailedConnectionContainer.setTag(null);
        this.connectionButtonPrimary.setTag(null);
        this.connectionButtonSecondary.setTag(null);
        this.connectionFailedText.setTag(null);
        this.connectionProgress.setTag(null);
        this.connectionTitle.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable, but it lies inside the 0x3 mask, so the
                // next pass applies every visibility and the title.
                mDirtyFlags = 0x2L;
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
        // 2 is the id of the content variable, also sent to notifyPropertyChanged; other ids
        // return false.
        if (2 == variableId) {
            setContent((com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent Content) {
        this.mContent = Content;
        synchronized(this) {
            // 0x1 marks the content as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered, so a field change never dirties this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setContent made during binding from
            // being lost; it marks fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contentDisconnected = false;
        com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState contentState = null;
        boolean contentShow = false;
        int contentShowViewVISIBLEViewGONE = 0;
        int contentHasFailedViewVISIBLEViewGONE = 0;
        boolean contentHasFailed = false;
        boolean contentInProgress = false;
        int contentInProgressViewVISIBLEViewGONE = 0;
        int contentDisconnectedViewVISIBLEViewGONE = 0;
        com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent content = mContent;

        if ((dirtyFlags & 0x3L) != 0) {



                // If content is null every flag keeps its default false and the state stays null.
                if (content != null) {
                    // read content.disconnected
                    contentDisconnected = content.isDisconnected();
                    // read content.state
                    contentState = content.getState();
                    // read content.show
                    contentShow = content.getShow();
                    // read content.hasFailed
                    contentHasFailed = content.getHasFailed();
                    // read content.inProgress
                    contentInProgress = content.getInProgress();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentDisconnected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentHasFailed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentInProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read content.disconnected ? View.VISIBLE : View.GONE
                contentDisconnectedViewVISIBLEViewGONE = ((contentDisconnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read content.show ? View.VISIBLE : View.GONE
                contentShowViewVISIBLEViewGONE = ((contentShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read content.hasFailed ? View.VISIBLE : View.GONE
                contentHasFailedViewVISIBLEViewGONE = ((contentHasFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read content.inProgress ? View.VISIBLE : View.GONE
                contentInProgressViewVISIBLEViewGONE = ((contentInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Because this is the root, show false hides the whole panel even when other flags
            // make its children visible.
            this.FailedConnectionContainer.setVisibility(contentShowViewVISIBLEViewGONE);
            // Both buttons share one flag, so they always appear and disappear together.
            this.connectionButtonPrimary.setVisibility(contentDisconnectedViewVISIBLEViewGONE);
            this.connectionButtonSecondary.setVisibility(contentDisconnectedViewVISIBLEViewGONE);
            this.connectionFailedText.setVisibility(contentHasFailedViewVISIBLEViewGONE);
            this.connectionProgress.setVisibility(contentInProgressViewVISIBLEViewGONE);
            // The title text for each state, including null, is chosen inside
            // BindingAdapters.setConnectionState.
            com.qualcomm.qti.leaudio.auracast.ui.adapter.BindingAdapters.setConnectionState(this.connectionTitle, contentState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
