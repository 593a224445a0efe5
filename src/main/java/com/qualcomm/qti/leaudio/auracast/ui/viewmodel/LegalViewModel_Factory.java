/*
 * Dagger factory that creates a LegalViewModel from a SettingsRepository provider. get() resolves
 * the repository and passes it to newInstance, which calls the constructor.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalViewModel_Factory implements Factory<LegalViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public LegalViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public LegalViewModel get() {
    // The provider is queried on every call, and a new view model is built each time.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static LegalViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new LegalViewModel_Factory(settingsRepositoryProvider);
  }

  public static LegalViewModel newInstance(SettingsRepository settingsRepository) {
    return new LegalViewModel(settingsRepository);
  }
}
