/*
 * Declares the scan screen's binding: a search field, a device RecyclerView, a SwipeRefreshLayout
 * and an included empty-list message binding, together with a nullable EmptyMessage variable. The
 * constructor only stores the views it receives. setEmptyMessage is left to the implementation
 * class, and getEmptyMessage returns the value last stored. Every inflate and bind overload passes
 * the same layout id to inflateInternal or bind, using the default component unless one is given.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualcomm.qti.leaudio.auracast.R;
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.EmptyMessage;

public abstract class ScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText deviceSearchBar;

  @NonNull
  public final RecyclerView devicesList;

  /**
   * This is the included layout's own binding, so its message is set through that binding rather
   * than through raw views.
   */
  @NonNull
  public final ScanEmptyListMessageBinding emptyListMessageId;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the last value stored by the implementation's setter; getEmptyMessage reads it back
   * unchanged.
   */
  @Bindable
  protected EmptyMessage mEmptyMessage;

  protected ScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText deviceSearchBar, RecyclerView devicesList,
      ScanEmptyListMessageBinding emptyListMessageId, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSearchBar = deviceSearchBar;
    this.devicesList = devicesList;
    this.emptyListMessageId = emptyListMessageId;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setEmptyMessage(@Nullable EmptyMessage emptyMessage);

  @Nullable
  public EmptyMessage getEmptyMessage() {
    return mEmptyMessage;
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanFragmentBinding>inflateInternal(inflater, R.layout.scan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller adds the returned root view itself.
    return ViewDataBinding.<ScanFragmentBinding>inflateInternal(inflater, R.layout.scan_fragment, null, false, component);
  }

  @NonNull
  public static ScanFragmentBinding bind(@NonNull View view) {
    // The view must come from the scan fragment layout, since the bound result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanFragmentBinding)bind(component, view, R.layout.scan_fragment);
  }
}
