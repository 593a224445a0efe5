/*
 * Shows an empty-list panel with a title and a body text taken from an EmptyMessage, falling back
 * to string resources when either text is null. The panel is GONE when the message is null or its
 * show flag is false, and VISIBLE otherwise. setMessage records dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and, when bit 0x1 or the
 * full-invalidation bit 0x2 is set, recomputes the visibility and both texts and writes all three
 * views.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualcomm.qti.leaudio.auracast.R;

public class ScanEmptyListMessageBindingImpl extends ScanEmptyListMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views: all three views are located by tag into
        // slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ScanEmptyListMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ScanEmptyListMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the layout observes no child bindings; onFieldChange therefore
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and falls inside the 0x3 mask, so the next pass
                // recomputes everything even when no message has been set.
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
        // Only variable id 8 is handled; any other id returns false.
        if (8 == variableId) {
            setMessage((com.qualcomm.qti.leaudio.auracast.ui.viewmodel.EmptyMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.qualcomm.qti.leaudio.auracast.ui.viewmodel.EmptyMessage Message) {
        // The field is written before the dirty bit, so the rebind sees the new message; null is
        // allowed and hides the panel.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setMessage during the pass
            // sets a new bit and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualcomm.qti.leaudio.auracast.ui.viewmodel.EmptyMessage message = mMessage;
        boolean emptyMessageShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMessageTitleToStringOrMessageMessageToStringOrMessageShow = false;
        boolean messageMessageNull = false;
        java.lang.String emptyMessageTitle = null;
        java.lang.String emptyMessageMessage = null;
        int androidxDatabindingViewDataBindingSafeUnboxMessageTitleToStringOrMessageMessageToStringVISIBLEGONE = 0;
        java.lang.String emptyMessageTitleMessageTitle = null;
        java.lang.String emptyMessageMessageMessageMessage = null;

        // Runs on a new message or a full invalidation; the null test is saved in
        // messageMessageNull because the visibility decision further down needs it.
        if ((dirtyFlags & 0x3L) != 0) {



                // read (message) == (null)
                messageMessageNull = (message) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageMessageNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // A null message leaves both texts null, which selects both resource fallbacks
                // below.
                if (message != null) {
                    // read message.title
                    emptyMessageTitle = message.getTitle();
                    // read message.message
                    emptyMessageMessage = message.getMessage();
                }


                // read (message.title) == (null)
                boolean emptyMessageTitleNull = (emptyMessageTitle) == (null);
                // read (message.message) == (null)
                boolean messageMessageNullEmptyMessageMessageNullEmptyMessageMessageNull = (emptyMessageMessage) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(emptyMessageTitleNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: a message whose title is null but whose message text is set shows the
            // scan_list_empty_title string in the first TextView and the given text in the second.
            if((dirtyFlags & 0x3L) != 0) {
                if(messageMessageNullEmptyMessageMessageNullEmptyMessageMessageNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (message.title) == (null) ? @string/scan_list_empty_title : message.title
                emptyMessageTitleMessageTitle = ((emptyMessageTitleNull) ? (mboundView1.getResources().getString(R.string.scan_list_empty_title)) : (emptyMessageTitle));


                // read (message.message) == (null) ? @string/scan_list_empty_message : message.message
                emptyMessageMessageMessageMessage = ((messageMessageNullEmptyMessageMessageNullEmptyMessageMessageNull) ? (mboundView2.getResources().getString(R.string.scan_list_empty_message)) : (emptyMessageMessage));
        }
        // The show flag is read only when bit 0x10 is set, which happens only for a non-null
        // message, so a null message keeps show false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (message != null) {
                    // read message.show
                    emptyMessageShow = message.getShow();
                }
        }
        // Example: a non-null message with show true makes the panel VISIBLE, while show false or
        // a null message makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (message == null) || (!message.show)
                androidxDatabindingViewDataBindingSafeUnboxMessageTitleToStringOrMessageMessageToStringOrMessageShow = messageMessageNull || !emptyMessageShow;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMessageTitleToStringOrMessageMessageToStringOrMessageShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (message == null) || (!message.show) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxMessageTitleToStringOrMessageMessageToStringVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxMessageTitleToStringOrMessageMessageToStringOrMessageShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All three views are written only after a message change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMessageTitleToStringOrMessageMessageToStringVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, emptyMessageTitleMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, emptyMessageMessageMessageMessage);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
        flag 2 (0x4L): (message == null) || (!message.show) is false
        flag 3 (0x8L): (message == null) || (!message.show) is true
        flag 4 (0x10L): (message) == (null) is false
        flag 5 (0x20L): (message) == (null) is true
        flag 6 (0x40L): (message.message) == (null) is false
        flag 7 (0x80L): (message.message) == (null) is true
        flag 8 (0x100L): (message.title) == (null) is false
        flag 9 (0x200L): (message.title) == (null) is true
    flag mapping end*/
}
