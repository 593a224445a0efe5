/*
 * Exposes KeyModule.provide() as a Factory<String>. get() returns the LegalViewModel key, and
 * checkNotNullFromProvides throws on a null return.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LegalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LegalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily built single instance; the factory has no state, so one instance serves every create()
   * call.
   */
  private static final class InstanceHolder {
    private static final LegalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
