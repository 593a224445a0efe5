/*
 * Renders one broadcaster row from a BroadcastAdapter.Item.Device. setItem stores the item, marks
 * it dirty and requests a rebind, and executeBindings later copies the item's state and broadcast
 * summary name into the views. No observable fields are registered, so a change inside an item
 * shows only after another setItem or invalidateAll. A missing item, missing summary or null name
 * all make both the displayed name and the more-info content description use the unknown_broadcast
 * string.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualcomm.qti.leaudio.auracast.R;

public class BroadcasterItemBindingImpl extends BroadcasterItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding tag, so it is found by id into slot 4; the constructor
        // therefore does not clear its tag.
        sViewsWithIds.put(R.id.horizontal_guideline, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BroadcasterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root ConstraintLayout at 0, more-info icon at 1, name text at 2, state text
        // at 3 and the guideline at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BroadcasterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the item is a plain object, so nothing is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used to locate views during mapping are cleared once the views are stored.
        this.broadcastState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreInfo.setTag(null);
        this.textviewBroadcastName.setTag(null);
        // Links the root view to this binding so it can be found from the row view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable, but it falls within the 0x3 mask, so the
                // next pass refreshes the whole row.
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
        // 7 is the id of the item variable, also sent to notifyPropertyChanged; other ids return
        // false.
        if (7 == variableId) {
            setItem((com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter.Item.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter.Item.Device Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered, so no field change can dirty this row.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent setItem from being
            // lost; it sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter.Item.Device item = mItem;
        int itemState = 0;
        java.lang.String itemBroadcastSummaryName = null;
        boolean itemBroadcastSummaryNameNull = false;
        com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastSummary itemBroadcastSummary = null;
        java.lang.String itemBroadcastSummaryNameJavaLangStringUnknownBroadcast = null;
        java.lang.String textviewBroadcastNameAndroidStringUnknownBroadcastTextviewBroadcastNameAndroidResourcesGetStringStringUnknownBroadcast = null;
        java.lang.String itemBroadcastSummaryNameJavaLangStringUnknownBroadcast1 = null;
        java.lang.String moreInfoAndroidContentDescriptionStringFormatMoreInfoAndroidResourcesGetStringStringCont_desc_main_more_infoItemBroadcastSummaryNameJavaLangStringUnknownBroadcast1ItemBroadcastSummaryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemState stays 0 and the summary stays null, which leads to
                // the unknown-name path below.
                if (item != null) {
                    // read item.broadcastSummary
                    itemBroadcastSummary = item.getBroadcastSummary();
                    // read item.state
                    itemState = item.getState();
                }


                if (itemBroadcastSummary != null) {
                    // read item.broadcastSummary.name
                    itemBroadcastSummaryName = itemBroadcastSummary.getName();
                }


                // read item.broadcastSummary.name == null
                itemBroadcastSummaryNameNull = (itemBroadcastSummaryName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBroadcastSummaryNameNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.broadcastSummary.name == null ? null : item.broadcastSummary.name
                itemBroadcastSummaryNameJavaLangStringUnknownBroadcast = ((itemBroadcastSummaryNameNull) ? (null) : (itemBroadcastSummaryName));


                // read item.broadcastSummary.name == null ? null : item.broadcastSummary.name
                itemBroadcastSummaryNameJavaLangStringUnknownBroadcast1 = ((itemBroadcastSummaryNameNull) ? (null) : (itemBroadcastSummaryName));
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // read (item.broadcastSummary.name == null) ? (textviewBroadcastName.getResources().getString(R.string.unknown_broadcast)) : (itemBroadcastSummaryNameJavaLangStringUnknownBroadcast1)
                textviewBroadcastNameAndroidStringUnknownBroadcastTextviewBroadcastNameAndroidResourcesGetStringStringUnknownBroadcast = ((itemBroadcastSummaryNameNull) ? (textviewBroadcastName.getResources().getString(R.string.unknown_broadcast)) : (itemBroadcastSummaryNameJavaLangStringUnknownBroadcast1));


                // read String.format((moreInfo.getResources().getString(R.string.cont_desc_main_more_info)), (item.broadcastSummary.name == null) ? (moreInfo.getResources().getString(R.string.unknown_broadcast)) : (itemBroadcastSummaryNameJavaLangStringUnknownBroadcast))
                moreInfoAndroidContentDescriptionStringFormatMoreInfoAndroidResourcesGetStringStringCont_desc_main_more_infoItemBroadcastSummaryNameJavaLangStringUnknownBroadcast1ItemBroadcastSummaryName = java.lang.String.format((moreInfo.getResources().getString(R.string.cont_desc_main_more_info)), ((itemBroadcastSummaryNameNull) ? (moreInfo.getResources().getString(R.string.unknown_broadcast)) : (itemBroadcastSummaryNameJavaLangStringUnknownBroadcast)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Resolves itemState as a resource id, as noted above.
            this.broadcastState.setText(itemState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewBroadcastName, textviewBroadcastNameAndroidStringUnknownBroadcastTextviewBroadcastNameAndroidResourcesGetStringStringUnknownBroadcast);
            if (getBuildSdkInt() >= 4) {
                this.moreInfo.setContentDescription(moreInfoAndroidContentDescriptionStringFormatMoreInfoAndroidResourcesGetStringStringCont_desc_main_more_infoItemBroadcastSummaryNameJavaLangStringUnknownBroadcast1ItemBroadcastSummaryName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
