/*
 * Builds BluetoothRepoImpl for Dagger from three providers: a CoroutineScope, the Application and
 * a DataStoreRepository. The factory only holds the providers. Each get() resolves all three in
 * constructor order and passes them to newInstance. Callers that already hold the three values,
 * rather than providers, can call newInstance directly.
 */
package com.qualcomm.qti.leaudio.auracast.data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BluetoothRepoImpl_Factory implements Factory<BluetoothRepoImpl> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Application> appProvider;

  private final Provider<DataStoreRepository> dataStoreProvider;

  public BluetoothRepoImpl_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Application> appProvider, Provider<DataStoreRepository> dataStoreProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appProvider = appProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BluetoothRepoImpl get() {
    // Each call resolves all three providers afresh and constructs a new BluetoothRepoImpl. This
    // class keeps no instance between calls.
    return newInstance(coroutineScopeProvider.get(), appProvider.get(), dataStoreProvider.get());
  }

  public static BluetoothRepoImpl_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Application> appProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new BluetoothRepoImpl_Factory(coroutineScopeProvider, appProvider, dataStoreProvider);
  }

  public static BluetoothRepoImpl newInstance(CoroutineScope coroutineScope, Application app,
      DataStoreRepository dataStoreRepository) {
    return new BluetoothRepoImpl(coroutineScope, app, dataStoreRepository);
  }
}
