/*
 * Registers LegalViewModel with Hilt's view model lookup. BindsModule maps its fully qualified
 * class name to the injected instance, and KeyModule adds the same name to a string set.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LegalViewModel_HiltModules {
  private LegalViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.qualcomm.qti.leaudio.auracast.ui.viewmodel.LegalViewModel")
    public abstract ViewModel binds(LegalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.qualcomm.qti.leaudio.auracast.ui.viewmodel.LegalViewModel";
    }
  }
}
