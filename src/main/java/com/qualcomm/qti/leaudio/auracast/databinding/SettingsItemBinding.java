/*
 * Declares the binding for one settings row: a switch and a title text driven by three bindable
 * values, title, switched and disabled. Their setters are abstract and left to a concrete binding.
 * The static inflate and bind methods create an instance for the settings_item layout or attach
 * one to an existing view, using the default binding component when none is given.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;

public abstract class SettingsItemBinding extends ViewDataBinding {

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView settingTitle;

  /**
   * Holds the last values handed to the setters; the getters return these, not what the views
   * currently show.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mSwitched;

  @Bindable
  protected boolean mDisabled;

  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat settingSwitch, TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingSwitch = settingSwitch;
    this.settingTitle = settingTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSwitched(boolean switched);

  public boolean getSwitched() {
    return mSwitched;
  }

  public abstract void setDisabled(boolean disabled);

  public boolean getDisabled() {
    return mDisabled;
  }

  /**
   * With attachToRoot false, the row takes root's layout params but is not added to root.
   */
  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, null, false, component);
  }

  /**
   * Wraps an already inflated settings_item view, and the result is cast to this type.
   */
  @NonNull
  public static SettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemBinding)bind(component, view, R.layout.settings_item);
  }
}
