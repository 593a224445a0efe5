/*
 * Supplies a SettingsRepository by handing the Preferences DataStore from its provider to
 * RepoModule.provideSettingsRepo. The DataStore type matches what
 * RepoModule_ProvideDataStoreFactory yields, and SettingsRepository is one of the inputs
 * RepoModule_ProvideCastDeviceRepoFactory takes.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideSettingsRepoFactory implements Factory<SettingsRepository> {
  private final RepoModule module;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public RepoModule_ProvideSettingsRepoFactory(RepoModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SettingsRepository get() {
    // The DataStore is obtained first; the module method is invoked on every call with nothing
    // kept here.
    return provideSettingsRepo(module, dataStoreProvider.get());
  }

  public static RepoModule_ProvideSettingsRepoFactory create(RepoModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new RepoModule_ProvideSettingsRepoFactory(module, dataStoreProvider);
  }

  public static SettingsRepository provideSettingsRepo(RepoModule instance,
      DataStore<Preferences> dataStore) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepo(dataStore));
  }
}
