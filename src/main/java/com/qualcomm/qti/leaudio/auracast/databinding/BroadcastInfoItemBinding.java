/*
 * Declares the typed view holder for broadcast_info_item, exposing its title and subtitle
 * MaterialTextViews as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.broadcast_info_item. Every bind overload ends in
 * ViewDataBinding.bind with the same id. The forms without a component supply DataBindingUtil's
 * default one.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.qualcomm.qti.leaudio.auracast.R;

public abstract class BroadcastInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * The subclass passes the two text views in subtitle-then-title order, the reverse of their
   * slots in its bindings array. This parameter order is what the subclass must match.
   */
  protected BroadcastInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView subtitle, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static BroadcastInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcastInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params, and the
    // returned binding's root is not yet in the tree.
    return ViewDataBinding.<BroadcastInfoItemBinding>inflateInternal(inflater, R.layout.broadcast_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static BroadcastInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcastInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so no parent is available to generate layout params for the
    // item's root element.
    return ViewDataBinding.<BroadcastInfoItemBinding>inflateInternal(inflater, R.layout.broadcast_info_item, null, false, component);
  }

  public static BroadcastInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcastInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the layout id, so the view given should be the root of a
    // broadcast_info_item tree.
    return (BroadcastInfoItemBinding)bind(component, view, R.layout.broadcast_info_item);
  }
}
