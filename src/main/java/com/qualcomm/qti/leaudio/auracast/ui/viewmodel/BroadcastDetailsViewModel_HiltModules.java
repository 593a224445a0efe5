/*
 * Registers BroadcastDetailsViewModel with Hilt's view model lookup. BindsModule puts the injected
 * instance into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BroadcastDetailsViewModel_HiltModules {
  private BroadcastDetailsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastDetailsViewModel")
    public abstract ViewModel binds(BroadcastDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastDetailsViewModel";
    }
  }
}
