/*
 * Registers MainViewModel with Hilt's view model lookup. BindsModule maps its fully qualified
 * class name to the injected instance, and KeyModule contributes the same name to a string set.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.qualcomm.qti.leaudio.auracast.ui.viewmodel.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.qualcomm.qti.leaudio.auracast.ui.viewmodel.MainViewModel";
    }
  }
}
