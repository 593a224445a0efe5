/*
 * Dagger factory that supplies the DataStore of persisted broadcasters. get takes a Context from
 * its provider and passes it to provideBroadcastersDataStore on the stored RepoModule instance,
 * returning the module's result unchanged apart from a null check.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.qualcomm.qti.leaudio.auracast.PersistedBroadcasterSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideBroadcastersDataStoreFactory implements Factory<DataStore<PersistedBroadcasterSet>> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  public RepoModule_ProvideBroadcastersDataStoreFactory(RepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<PersistedBroadcasterSet> get() {
    return provideBroadcastersDataStore(module, contextProvider.get());
  }

  public static RepoModule_ProvideBroadcastersDataStoreFactory create(RepoModule module,
      Provider<Context> contextProvider) {
    return new RepoModule_ProvideBroadcastersDataStoreFactory(module, contextProvider);
  }

  public static DataStore<PersistedBroadcasterSet> provideBroadcastersDataStore(RepoModule instance,
      Context context) {
    // A null DataStore from the module throws a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcastersDataStore(context));
  }
}
