/*
 * Typed handle for one broadcaster list row: it exposes the state text, layout guideline,
 * more-info icon and name text, and holds the adapter's Device item that the subclass renders into
 * them. Each static inflate and bind helper resolves to R.layout.broadcaster_item through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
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
import com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter;

public abstract class BroadcasterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView broadcastState;

  /**
   * Exposed for layout positioning only; the subclass binds nothing to it.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final TextView textviewBroadcastName;

  /**
   * Written by the subclass's setItem; null until a row is bound.
   */
  @Bindable
  protected BroadcastAdapter.Item.Device mItem;

  /**
   * The views come already found in the inflated row; the subclass passes zero local fields
   * because the item is not observed.
   */
  protected BroadcasterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView broadcastState, Guideline horizontalGuideline, ImageView moreInfo,
      TextView textviewBroadcastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastState = broadcastState;
    this.horizontalGuideline = horizontalGuideline;
    this.moreInfo = moreInfo;
    this.textviewBroadcastName = textviewBroadcastName;
  }

  /**
   * Abstract so that setting the item can also mark the row dirty and schedule a rebind.
   */
  public abstract void setItem(@Nullable BroadcastAdapter.Item.Device item);

  @Nullable
  public BroadcastAdapter.Item.Device getItem() {
    return mItem;
  }

  @NonNull
  public static BroadcasterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcasterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Within a list, pass the list as root with attachToRoot false so the row gets the list's
    // layout params without being added to it.
    return ViewDataBinding.<BroadcasterItemBinding>inflateInternal(inflater, R.layout.broadcaster_item, root, attachToRoot, component);
  }

  @NonNull
  public static BroadcasterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcasterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached and without parent layout params.
    return ViewDataBinding.<BroadcasterItemBinding>inflateInternal(inflater, R.layout.broadcaster_item, null, false, component);
  }

  public static BroadcasterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcasterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a BroadcasterItemBinding subclass.
    return (BroadcasterItemBinding)bind(component, view, R.layout.broadcaster_item);
  }
}
