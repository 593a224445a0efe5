/*
 * Declares the abstract binding for an empty-list message layout. It exposes no public view
 * fields, only a nullable EmptyMessage variable, plus static factories. Every inflate and bind
 * overload passes the same layout id to inflateInternal or bind, using the default binding
 * component unless one is given. The implementation class supplies setMessage.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.EmptyMessage;

public abstract class ScanEmptyListMessageBinding extends ViewDataBinding {
  /**
   * Holds the last message given to setMessage; getMessage returns it unchanged, including null.
   */
  @Bindable
  protected EmptyMessage mMessage;

  protected ScanEmptyListMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable EmptyMessage message);

  @Nullable
  public EmptyMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ScanEmptyListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanEmptyListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanEmptyListMessageBinding>inflateInternal(inflater, R.layout.scan_empty_list_message, root, attachToRoot, component);
  }

  @NonNull
  public static ScanEmptyListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanEmptyListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving the caller to add the root view.
    return ViewDataBinding.<ScanEmptyListMessageBinding>inflateInternal(inflater, R.layout.scan_empty_list_message, null, false, component);
  }

  @NonNull
  public static ScanEmptyListMessageBinding bind(@NonNull View view) {
    // The view passed in must come from the empty-list message layout, or the cast of the bound
    // result fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanEmptyListMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanEmptyListMessageBinding)bind(component, view, R.layout.scan_empty_list_message);
  }
}
