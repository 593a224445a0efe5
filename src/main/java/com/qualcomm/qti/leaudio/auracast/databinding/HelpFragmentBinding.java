/*
 * Base type for the help_fragment binding, holding its one variable, isError. It offers the same
 * static inflate and bind entry points as the included help layouts. Every path passes
 * R.layout.help_fragment, so the app mapper returns the implementation that applies isError to the
 * views. Overloads without a component use DataBindingUtil's default one.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;

/**
 * Base binding for help_fragment. isError shows the connection-issue help instead of the default
 * help; the common help shows in both.
 */
public abstract class HelpFragmentBinding extends ViewDataBinding {
  @Bindable
  protected boolean mIsError;

  protected HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * change when that rebind runs or when executePendingBindings is called, not within this call.
   */
  public abstract void setIsError(boolean isError);

  /**
   * Returns the last value set, even when no rebind has applied it to the views yet.
   */
  public boolean getIsError() {
    return mIsError;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Given a root with attachToRoot false, root only lends layout params; with true, the inflated
    // view is also added to it.
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, null, false, component);
  }

  public static HelpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of help_fragment, because that layout id
    // decides which binding the mapper builds.
    return (HelpFragmentBinding)bind(component, view, R.layout.help_fragment);
  }
}
