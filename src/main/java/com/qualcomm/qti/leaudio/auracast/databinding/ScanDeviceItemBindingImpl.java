/*
 * Fills a scan-list item from one device value: its name and address texts, a bluetooth image with
 * its own content description, and a content description for the whole row built from a format
 * string. setDevice stores the device, sets dirty bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the lock and, when bit 0x1 or the full-invalidation bit 0x2 is
 * set, rereads every property and writes all the views. A null device, name, address or image
 * gives null text, a GONE text view, or image resource 0.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualcomm.qti.leaudio.auracast.R;

public class ScanDeviceItemBindingImpl extends ScanDeviceItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the guideline is found by id, and it goes into slot 4; the other four views come
        // from tags at slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_guideline, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScanDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ScanDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the item observes no child bindings, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.bluetoothImage.setTag(null);
        this.deviceAddress.setTag(null);
        this.deviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; together with 0x1 it forms the 0x3 mask that
                // guards every update in executeBindings.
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
        // Only variable id 3 is accepted; any other id returns false without changing state.
        if (3 == variableId) {
            setDevice((com.qualcomm.qti.leaudio.auracast.ui.adapter.ScanAdapter.ListItem.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.qualcomm.qti.leaudio.auracast.ui.adapter.ScanAdapter.ListItem.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        // The flags are copied and cleared under the lock, so a setDevice call during the pass
        // sets a new bit and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualcomm.qti.leaudio.auracast.ui.adapter.ScanAdapter.ListItem.Device device = mDevice;
        com.qualcomm.qti.leaudio.auracast.ui.adapter.ScanAdapter.ImageData deviceImage = null;
        java.lang.String contentDescription = null;
        java.lang.String deviceName = null;
        int deviceNameViewGONEViewVISIBLE = 0;
        java.lang.String deviceAddress = null;
        java.lang.String deviceImageContentDescription = null;
        int deviceAddressViewGONEViewVISIBLE = 0;
        int deviceImageDrawable = 0;
        java.lang.String floatToStringDeviceContDescName = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device all three reads are skipped, leaving the address, name and
                // image null.
                if (device != null) {
                    // read device.address
                    deviceAddress = device.getAddress();
                    // read device.image
                    deviceImage = device.getImage();
                    // read device.name
                    deviceName = device.getName();
                }


                // read (device.address) == (null)
                boolean deviceAddressNull = (deviceAddress) == (null);
                // read (device.name) == (null)
                boolean deviceNameNull = (deviceName) == (null);
                // read @string/cont_desc_scan_device_item
                floatToStringDeviceContDescName = mboundView0.getResources().getString(R.string.cont_desc_scan_device_item);
                // read String.format(@string/cont_desc_scan_device_item, device.name, device.address)
                contentDescription = java.lang.String.format(floatToStringDeviceContDescName, deviceName, deviceAddress);
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceAddressNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // With a null image the drawable stays 0 and its description stays null, so the
                // image view receives resource id 0.
                if (deviceImage != null) {
                    // read device.image.drawable
                    deviceImageDrawable = deviceImage.getDrawable();
                    // read device.image.contentDescription
                    deviceImageContentDescription = deviceImage.getContentDescription();
                }


                // read (device.address) == (null) ? View.GONE : View.VISIBLE
                deviceAddressViewGONEViewVISIBLE = ((deviceAddressNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (device.name) == (null) ? View.GONE : View.VISIBLE
                deviceNameViewGONEViewVISIBLE = ((deviceNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All views update together. For example, a device with a name but a null address shows
        // the name VISIBLE and hides the address view (GONE), while the row description is still
        // formatted from both values.
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.bluetoothImage.setContentDescription(deviceImageContentDescription);
                this.mboundView0.setContentDescription(contentDescription);
            }
            this.bluetoothImage.setImageResource(deviceImageDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceAddress, deviceAddress);
            this.deviceAddress.setVisibility(deviceAddressViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceName);
            this.deviceName.setVisibility(deviceNameViewGONEViewVISIBLE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
        flag 2 (0x4L): (device.name) == (null) is false
        flag 3 (0x8L): (device.name) == (null) is true
        flag 4 (0x10L): (device.address) == (null) is false
        flag 5 (0x20L): (device.address) == (null) is true
    flag mapping end*/
}
