/*
 * Builds BroadcastersRepositoryImpl for Dagger around a DataStore of PersistedBroadcasterSet.
 * get() resolves the held provider and passes the DataStore to newInstance, which calls the
 * constructor. create() wraps a provider in a new factory.
 */
package com.qualcomm.qti.leaudio.auracast.data;

import androidx.datastore.core.DataStore;

import com.qualcomm.qti.leaudio.auracast.PersistedBroadcasterSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastersRepositoryImpl_Factory implements Factory<BroadcastersRepositoryImpl> {
  private final Provider<DataStore<PersistedBroadcasterSet>> bcDataStoreProvider;

  public BroadcastersRepositoryImpl_Factory(
      Provider<DataStore<PersistedBroadcasterSet>> bcDataStoreProvider) {
    this.bcDataStoreProvider = bcDataStoreProvider;
  }

  @Override
  public BroadcastersRepositoryImpl get() {
    // A new repository is built on every call, but the DataStore it wraps comes from the provider.
    // Repositories therefore share one store only if that provider returns the same object.
    return newInstance(bcDataStoreProvider.get());
  }

  public static BroadcastersRepositoryImpl_Factory create(
      Provider<DataStore<PersistedBroadcasterSet>> bcDataStoreProvider) {
    return new BroadcastersRepositoryImpl_Factory(bcDataStoreProvider);
  }

  public static BroadcastersRepositoryImpl newInstance(
      DataStore<PersistedBroadcasterSet> bcDataStore) {
    return new BroadcastersRepositoryImpl(bcDataStore);
  }
}
