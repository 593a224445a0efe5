/*
 * Typed access to the connection panel's views (the container, two buttons, failure text, progress
 * indicator and title) and to the ConnectionContent that drives them through the subclass. Each
 * static inflate and bind helper resolves to R.layout.connection_view through ViewDataBinding,
 * using DataBindingUtil's default component when none is given. The subclass turns the content
 * into view visibility and title text.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.qualcomm.qti.leaudio.auracast.R;
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent;

public abstract class ConnectionViewBinding extends ViewDataBinding {
  /**
   * This container is the layout's root view, so the subclass hiding it hides the whole panel
   * whatever its children's visibility.
   */
  @NonNull
  public final ConstraintLayout FailedConnectionContainer;

  /**
   * Shown together with the secondary button only while the content reports a disconnected state.
   */
  @NonNull
  public final Button connectionButtonPrimary;

  @NonNull
  public final Button connectionButtonSecondary;

  @NonNull
  public final MaterialTextView connectionFailedText;

  /**
   * Shown only while the content reports a connection in progress.
   */
  @NonNull
  public final CircularProgressIndicator connectionProgress;

  @NonNull
  public final MaterialTextView connectionTitle;

  /**
   * Written by setContent in the subclass; null until set, in which case every conditional view is
   * hidden.
   */
  @Bindable
  protected ConnectionContent mContent;

  /**
   * Views come already found in the inflated layout; the subclass passes zero local fields because
   * the content is not observed.
   */
  protected ConnectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout FailedConnectionContainer, Button connectionButtonPrimary,
      Button connectionButtonSecondary, MaterialTextView connectionFailedText,
      CircularProgressIndicator connectionProgress, MaterialTextView connectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FailedConnectionContainer = FailedConnectionContainer;
    this.connectionButtonPrimary = connectionButtonPrimary;
    this.connectionButtonSecondary = connectionButtonSecondary;
    this.connectionFailedText = connectionFailedText;
    this.connectionProgress = connectionProgress;
    this.connectionTitle = connectionTitle;
  }

  /**
   * Abstract so that setting the content can also mark the binding dirty and schedule a rebind.
   */
  public abstract void setContent(@Nullable ConnectionContent content);

  @Nullable
  public ConnectionContent getContent() {
    return mContent;
  }

  @NonNull
  public static ConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate rules; with attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<ConnectionViewBinding>inflateInternal(inflater, R.layout.connection_view, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the panel is returned detached and without parent layout params.
    return ViewDataBinding.<ConnectionViewBinding>inflateInternal(inflater, R.layout.connection_view, null, false, component);
  }

  public static ConnectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a ConnectionViewBinding subclass.
    return (ConnectionViewBinding)bind(component, view, R.layout.connection_view);
  }
}
