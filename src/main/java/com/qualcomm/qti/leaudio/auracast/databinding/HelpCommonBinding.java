/*
 * Handle for the help_common layout, which binds no variables and exposes no views as fields. It
 * only offers inflate and bind helpers that resolve that layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;

public abstract class HelpCommonBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; there are no views or variables to store.
   */
  protected HelpCommonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HelpCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate rules; with attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<HelpCommonBinding>inflateInternal(inflater, R.layout.help_common, root, attachToRoot, component);
  }

  @NonNull
  public static HelpCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<HelpCommonBinding>inflateInternal(inflater, R.layout.help_common, null, false, component);
  }

  public static HelpCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping help_common to a HelpCommonBinding subclass.
    return (HelpCommonBinding)bind(component, view, R.layout.help_common);
  }
}
