/*
 * Gives typed access to the main_fragment views, including the bindings of its two included
 * layouts. It also holds the layout's two variables, the scan hint flag and the connection
 * content. Callers set the variables through the abstract setters, which the concrete binding
 * implements. The getters return the last stored value, and null until a setter has run. The
 * static inflate and bind methods resolve R.layout.main_fragment through ViewDataBinding, using
 * the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualcomm.qti.leaudio.auracast.R;
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent;

/**
 * Base binding for main_fragment: the broadcasts list in its refresh layout, the included
 * connection view and the included swipe-to-scan message.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView BroadcastsList;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  /**
   * An included layout is exposed as its own binding, so its views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final ConnectionViewBinding connectionView;

  @NonNull
  public final SwipeToScanMessageBinding swipeToScanView;

  @Bindable
  protected Boolean mShowScanHint;

  @Bindable
  protected ConnectionContent mConnectionContent;

  /**
   * The arguments are stored unchanged in the order list, refresh layout, connection view, scan
   * message.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView BroadcastsList, SwipeRefreshLayout SwipeRefreshLayout,
      ConnectionViewBinding connectionView, SwipeToScanMessageBinding swipeToScanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BroadcastsList = BroadcastsList;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.connectionView = connectionView;
    this.swipeToScanView = swipeToScanView;
  }

  public abstract void setShowScanHint(@Nullable Boolean showScanHint);

  @Nullable
  public Boolean getShowScanHint() {
    return mShowScanHint;
  }

  public abstract void setConnectionContent(@Nullable ConnectionContent connectionContent);

  @Nullable
  public ConnectionContent getConnectionContent() {
    return mConnectionContent;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the returned root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
