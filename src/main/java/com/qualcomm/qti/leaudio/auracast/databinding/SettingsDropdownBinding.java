/*
 * Declares the typed view handles and bindable values for the settings_dropdown layout: a title
 * label, a spinner, a title string and a selected index. The concrete subclass supplies the
 * setters, while the getters only return the stored fields. The static factories either inflate
 * that layout or bind an existing view to it. The overloads without a component argument pass
 * DataBindingUtil's default component to the ones that take it.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;

public abstract class SettingsDropdownBinding extends ViewDataBinding {
  @NonNull
  public final Spinner settingSpinner;

  @NonNull
  public final TextView settingTitle;

  /**
   * Holds the last value given to setTitle; null until one is set.
   */
  @Bindable
  protected String mTitle;

  /**
   * Holds the last value given to setSelected; 0 until one is set.
   */
  @Bindable
  protected int mSelected;

  protected SettingsDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner settingSpinner, TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingSpinner = settingSpinner;
    this.settingTitle = settingTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSelected(int selected);

  public int getSelected() {
    return mSelected;
  }

  /**
   * Inflates the layout under the given parent; attachToRoot decides whether the new view is added
   * to that parent, following LayoutInflater's rule.
   */
  @NonNull
  public static SettingsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_dropdown, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static SettingsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SettingsDropdownBinding>inflateInternal(inflater, R.layout.settings_dropdown, null, false, component)
      ;
  }

  @NonNull
  public static SettingsDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from the settings_dropdown layout and casts the
    // result to this type.
    return (SettingsDropdownBinding)bind(component, view, R.layout.settings_dropdown);
  }
}
