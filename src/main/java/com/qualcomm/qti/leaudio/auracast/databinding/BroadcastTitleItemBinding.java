/*
 * Declares the typed view holder for broadcast_title_item, with a ProgressBar and a title TextView
 * as final fields. It also has one bindable variable, a BroadcastAdapter.Item.Title. Callers
 * inflate or bind through the static overloads, which resolve to the layout id and the default
 * component, then call setItem. The concrete subclass stores the item and refreshes both views
 * from it on the next rebind.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;
import com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter;

public abstract class BroadcastTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final TextView textTitle;

  /**
   * Held here for getItem. Only the subclass's setItem writes it, and a new value reaches the
   * views only after a rebind.
   */
  @Bindable
  protected BroadcastAdapter.Item.Title mItem;

  protected BroadcastTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar indicator, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.textTitle = textTitle;
  }

  /**
   * Abstract so the subclass can also mark its dirty bit and notify observers. Passing null is
   * allowed, and the next rebind then hides the progress indicator.
   */
  public abstract void setItem(@Nullable BroadcastAdapter.Item.Title item);

  @Nullable
  public BroadcastAdapter.Item.Title getItem() {
    return mItem;
  }

  @NonNull
  public static BroadcastTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcastTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // After inflating, setItem must still be called before the views show anything from an item.
    return ViewDataBinding.<BroadcastTitleItemBinding>inflateInternal(inflater, R.layout.broadcast_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static BroadcastTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcastTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the caller places the returned view itself.
    return ViewDataBinding.<BroadcastTitleItemBinding>inflateInternal(inflater, R.layout.broadcast_title_item, null, false, component);
  }

  public static BroadcastTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcastTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by R.layout.broadcast_title_item, so the view should be the root of that
    // layout's tree.
    return (BroadcastTitleItemBinding)bind(component, view, R.layout.broadcast_title_item);
  }
}
