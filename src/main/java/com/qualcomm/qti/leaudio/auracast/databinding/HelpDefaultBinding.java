/*
 * Static factories for the help_default layout: inflate creates its views, and bind attaches to
 * views already inflated. Every overload hands R.layout.help_default to ViewDataBinding, so the
 * app mapper can choose this binding's implementation. The variants without a component use
 * DataBindingUtil's default component.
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

/**
 * Binding for the default help text: no variables and no view fields.
 */
public abstract class HelpDefaultBinding extends ViewDataBinding {
  /**
   * localFieldCount sizes the table of observed fields; the implementation passes 0.
   */
  protected HelpDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HelpDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Given a root with attachToRoot false, root only lends its layout params; with true, the view
    // is also added to it.
    return ViewDataBinding.<HelpDefaultBinding>inflateInternal(inflater, R.layout.help_default, root, attachToRoot, component);
  }

  @NonNull
  public static HelpDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the view stays detached and has no parent layout params until added.
    return ViewDataBinding.<HelpDefaultBinding>inflateInternal(inflater, R.layout.help_default, null, false, component);
  }

  public static HelpDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of help_default, because that layout id decides
    // which binding the mapper builds.
    return (HelpDefaultBinding)bind(component, view, R.layout.help_default);
  }
}
