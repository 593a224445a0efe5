/*
 * Supplies a BroadcastersRepository by asking RepoModule to build one from the DataStore of
 * PersistedBroadcasterSet that the injected provider yields. get() resolves the DataStore first
 * and passes it to the static provideBroadcastersRepo, which direct callers can also use with a
 * DataStore they already hold.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import androidx.datastore.core.DataStore;

import com.qualcomm.qti.leaudio.auracast.PersistedBroadcasterSet;
import com.qualcomm.qti.leaudio.auracast.data.BroadcastersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideBroadcastersRepoFactory implements Factory<BroadcastersRepository> {
  private final RepoModule module;

  private final Provider<DataStore<PersistedBroadcasterSet>> dataStoreProvider;

  public RepoModule_ProvideBroadcastersRepoFactory(RepoModule module,
      Provider<DataStore<PersistedBroadcasterSet>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BroadcastersRepository get() {
    // The DataStore is fetched from its provider on every call and no result is kept here, so each
    // get() runs the module method again.
    return provideBroadcastersRepo(module, dataStoreProvider.get());
  }

  public static RepoModule_ProvideBroadcastersRepoFactory create(RepoModule module,
      Provider<DataStore<PersistedBroadcasterSet>> dataStoreProvider) {
    return new RepoModule_ProvideBroadcastersRepoFactory(module, dataStoreProvider);
  }

  public static BroadcastersRepository provideBroadcastersRepo(RepoModule instance,
      DataStore<PersistedBroadcasterSet> dataStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcastersRepo(dataStore));
  }
}
