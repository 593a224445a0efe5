/*
 * Declares handles for the settings screen layout: five SettingsItemBinding rows and one
 * SettingsDropdownBinding row, reached through their own binding objects, plus the LinearLayout
 * that holds the list. A bindable SettingsViewModel is stored in mViewmodel; the concrete subclass
 * receives it through setViewmodel, and getViewmodel returns whatever was stored. The static
 * inflate and bind factories all resolve against R.layout.settings_fragment. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  /**
   * Each included row is exposed as its own binding, so a caller can set that row's variables
   * directly through the field.
   */
  @NonNull
  public final SettingsItemBinding autoRefreshSetting;

  @NonNull
  public final SettingsItemBinding autoScanSetting;

  /**
   * The scan period row is the only dropdown row; the other five rows are item bindings.
   */
  @NonNull
  public final SettingsDropdownBinding scanPeriodSetting;

  /**
   * Container of the settings rows, held as a plain view with no bound values of its own.
   */
  @NonNull
  public final LinearLayout settingsListLayout;

  @NonNull
  public final SettingsItemBinding showRecentSetting;

  @NonNull
  public final SettingsItemBinding showScannedOnlySetting;

  @NonNull
  public final SettingsItemBinding singleBassSetting;

  /**
   * Null until setViewmodel is called, so getViewmodel returns null before then.
   */
  @Bindable
  protected SettingsViewModel mViewmodel;

  /**
   * The subclass passes the views it mapped from the layout, and each one is stored in the field
   * of the same name; the local field count goes unchanged to ViewDataBinding.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsItemBinding autoRefreshSetting, SettingsItemBinding autoScanSetting,
      SettingsDropdownBinding scanPeriodSetting, LinearLayout settingsListLayout,
      SettingsItemBinding showRecentSetting, SettingsItemBinding showScannedOnlySetting,
      SettingsItemBinding singleBassSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRefreshSetting = autoRefreshSetting;
    this.autoScanSetting = autoScanSetting;
    this.scanPeriodSetting = scanPeriodSetting;
    this.settingsListLayout = settingsListLayout;
    this.showRecentSetting = showRecentSetting;
    this.showScannedOnlySetting = showScannedOnlySetting;
    this.singleBassSetting = singleBassSetting;
  }

  public abstract void setViewmodel(@Nullable SettingsViewModel viewmodel);

  @Nullable
  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates under the given parent; attachToRoot decides whether the new root view is added to
   * it.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component)
      ;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component)
      ;
  }

  /**
   * Binds a view already inflated from the settings_fragment layout, using the default component.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the settings_fragment layout id and casts it to this type.
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
