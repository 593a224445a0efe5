/*
 * Gives typed access to the three views of the legal_fragment layout and the static methods that
 * create or attach to it. The inflate overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those pass R.layout.legal_fragment
 * to ViewDataBinding.inflateInternal, which inflates the layout and returns its binding. bind
 * works the same way on a view that already exists. The view fields are final and set once by the
 * constructor, so a subclass hands them over already found.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

import com.qualcomm.qti.leaudio.auracast.R;

/**
 * Base binding for legal_fragment: the pages of the terms and the accept and decline buttons.
 */
public abstract class LegalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final ViewPager2 pdfViewPager;

  /**
   * The view arguments arrive in the order accept, decline, pager and are stored unchanged;
   * _localFieldCount goes to the superclass as the number of observed fields the subclass tracks.
   */
  protected LegalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton acceptButton, MaterialButton declineButton, ViewPager2 pdfViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.pdfViewPager = pdfViewPager;
  }

  @NonNull
  public static LegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, LayoutInflater has no parent to attach to, so attachToRoot then has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LegalFragmentBinding>inflateInternal(inflater, R.layout.legal_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LegalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LegalFragmentBinding>inflateInternal(inflater, R.layout.legal_fragment, null, false, component);
  }

  public static LegalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LegalFragmentBinding)bind(component, view, R.layout.legal_fragment);
  }
}
