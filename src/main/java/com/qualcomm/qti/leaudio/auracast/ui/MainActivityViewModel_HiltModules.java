/*
 * Registers MainActivityViewModel under its fully qualified class name in two places: a map of
 * ViewModel bindings and a set of key strings. The string in @StringKey and the one returned by
 * KeyModule.provide must stay identical, or the map entry and the key set disagree.
 */
package com.qualcomm.qti.leaudio.auracast.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the two
   * nested modules.
   */
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.qualcomm.qti.leaudio.auracast.ui.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.qualcomm.qti.leaudio.auracast.ui.MainActivityViewModel";
    }
  }
}
