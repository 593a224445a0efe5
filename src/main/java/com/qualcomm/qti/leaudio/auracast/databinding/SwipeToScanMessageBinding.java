/*
 * Declares the binding for the swipe-to-scan message layout: a single text view and one bindable
 * show value, whose setter is abstract and left to a concrete binding. The static inflate and bind
 * methods create an instance for swipe_to_scan_message or attach one to an existing view, using
 * the default binding component when none is passed.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;

public abstract class SwipeToScanMessageBinding extends ViewDataBinding {

  @NonNull
  public final TextView swipeToRefreshText;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false; getShow returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mShow;

  protected SwipeToScanMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView swipeToRefreshText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeToRefreshText = swipeToRefreshText;
  }

  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  /**
   * With attachToRoot false, the message view takes root's layout params but is not added to root.
   */
  @NonNull
  public static SwipeToScanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeToScanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwipeToScanMessageBinding>inflateInternal(inflater, R.layout.swipe_to_scan_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static SwipeToScanMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeToScanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwipeToScanMessageBinding>inflateInternal(inflater, R.layout.swipe_to_scan_message, null, false, component);
  }

  /**
   * Wraps an already inflated swipe_to_scan_message view, and the result is cast to this type.
   */
  @NonNull
  public static SwipeToScanMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeToScanMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwipeToScanMessageBinding)bind(component, view, R.layout.swipe_to_scan_message);
  }
}
