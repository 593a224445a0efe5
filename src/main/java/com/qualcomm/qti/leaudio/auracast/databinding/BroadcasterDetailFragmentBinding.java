/*
 * Gives typed access to the four views of the broadcast detail layout and to the detail view model
 * bound to it, while the concrete subclass supplies the variable setter and the binding logic.
 * Each static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.broadcaster_detail_fragment, so callers get an instance
 * without handling the layout id themselves. Overloads that take no component pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.qualcomm.qti.leaudio.auracast.R;
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastDetailsViewModel;

public abstract class BroadcasterDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPlayStop;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final TextView textviewBroadcastName;

  @NonNull
  public final TextView textviewSyncState;

  /**
   * Held here so getViewmodel works for any subclass; it stays null until setViewmodel is called,
   * and the binding then shows empty values.
   */
  @Bindable
  protected BroadcastDetailsViewModel mViewmodel;

  /**
   * The views arrive already found in the inflated layout; _localFieldCount tells the base class
   * how many observable sources it may register, which the subclass sets to one for the broadcast
   * LiveData.
   */
  protected BroadcasterDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonPlayStop, RecyclerView infoList, TextView textviewBroadcastName,
      TextView textviewSyncState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPlayStop = buttonPlayStop;
    this.infoList = infoList;
    this.textviewBroadcastName = textviewBroadcastName;
    this.textviewSyncState = textviewSyncState;
  }

  /**
   * Abstract because setting the model must also mark the binding dirty and request a rebind,
   * which only the subclass knows how to do.
   */
  public abstract void setViewmodel(@Nullable BroadcastDetailsViewModel viewmodel);

  @Nullable
  public BroadcastDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BroadcasterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcasterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate rules: with attachToRoot false, root
    // only supplies layout params and the view is returned unattached.
    return ViewDataBinding.<BroadcasterDetailFragmentBinding>inflateInternal(inflater, R.layout.broadcaster_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BroadcasterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BroadcasterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without parent layout params.
    return ViewDataBinding.<BroadcasterDetailFragmentBinding>inflateInternal(inflater, R.layout.broadcaster_detail_fragment, null, false, component);
  }

  public static BroadcasterDetailFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcasterDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a BroadcasterDetailFragmentBinding
    // subclass.
    return (BroadcasterDetailFragmentBinding)bind(component, view, R.layout.broadcaster_detail_fragment);
  }
}
