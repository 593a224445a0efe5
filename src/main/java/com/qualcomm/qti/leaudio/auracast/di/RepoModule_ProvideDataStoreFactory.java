/*
 * Produces the Preferences DataStore by passing the application Context from its provider to
 * RepoModule.provideDataStore. Its DataStore<Preferences> type is the one
 * RepoModule_ProvideSettingsRepoFactory takes as input.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final RepoModule module;

  private final Provider<Context> appContextProvider;

  public RepoModule_ProvideDataStoreFactory(RepoModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each get() calls the module method again; no DataStore is kept in this class.
    return provideDataStore(module, appContextProvider.get());
  }

  public static RepoModule_ProvideDataStoreFactory create(RepoModule module,
      Provider<Context> appContextProvider) {
    return new RepoModule_ProvideDataStoreFactory(module, appContextProvider);
  }

  public static DataStore<Preferences> provideDataStore(RepoModule instance, Context appContext) {
    // A null DataStore from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(appContext));
  }
}
