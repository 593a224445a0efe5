/*
 * Static entry points for the help_connection_issue layout: the inflate overloads create its
 * views, and the bind overloads attach to views already inflated. Overloads without a component
 * pass DataBindingUtil's default one, so every path ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.help_connection_issue, and the mapper picks the
 * implementation class.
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
 * Binding for the help shown after a failed connection: no variables and no view fields.
 */
public abstract class HelpConnectionIssueBinding extends ViewDataBinding {
  /**
   * localFieldCount sizes the table of observed fields; the implementation passes 0.
   */
  protected HelpConnectionIssueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HelpConnectionIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpConnectionIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpConnectionIssueBinding>inflateInternal(inflater, R.layout.help_connection_issue, root, attachToRoot, component);
  }

  @NonNull
  public static HelpConnectionIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpConnectionIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given a parent's layout params until
    // a caller adds it.
    return ViewDataBinding.<HelpConnectionIssueBinding>inflateInternal(inflater, R.layout.help_connection_issue, null, false, component);
  }

  public static HelpConnectionIssueBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpConnectionIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build, so the cast holds only for the root
    // view of help_connection_issue.
    return (HelpConnectionIssueBinding)bind(component, view, R.layout.help_connection_issue);
  }
}
