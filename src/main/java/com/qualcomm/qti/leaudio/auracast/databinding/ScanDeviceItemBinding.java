/*
 * Declares the typed views and the device variable for a scan-list item layout, together with the
 * static factories that produce its implementation. Every inflate and bind overload passes the
 * same layout id to inflateInternal or bind, using the default binding component unless one is
 * passed in. setDevice is abstract and left to the implementation, while getDevice returns
 * whatever value was last stored, possibly null.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;
import com.qualcomm.qti.leaudio.auracast.ui.adapter.ScanAdapter;

public abstract class ScanDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bluetoothImage;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * Holds the last device passed to setDevice; the Bindable mark ties it to the property id that
   * the setter's change notification uses.
   */
  @Bindable
  protected ScanAdapter.ListItem.Device mDevice;

  protected ScanDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bluetoothImage, TextView deviceAddress, TextView deviceName,
      Guideline horizontalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothImage = bluetoothImage;
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;
    this.horizontalGuideline = horizontalGuideline;
  }

  public abstract void setDevice(@Nullable ScanAdapter.ListItem.Device device);

  @Nullable
  public ScanAdapter.ListItem.Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static ScanDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanDeviceItemBinding>inflateInternal(inflater, R.layout.scan_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScanDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached; the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ScanDeviceItemBinding>inflateInternal(inflater, R.layout.scan_device_item, null, false, component);
  }

  @NonNull
  public static ScanDeviceItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the view must come from the scan
    // item layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanDeviceItemBinding)bind(component, view, R.layout.scan_device_item);
  }
}
