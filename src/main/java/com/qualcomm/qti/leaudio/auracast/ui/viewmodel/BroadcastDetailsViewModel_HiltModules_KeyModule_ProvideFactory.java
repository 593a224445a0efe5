/*
 * Wraps KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * view model's key, and checkNotNullFromProvides throws if that key is null.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BroadcastDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BroadcastDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the single stateless instance is built on the first create() call, during class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final BroadcastDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BroadcastDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
