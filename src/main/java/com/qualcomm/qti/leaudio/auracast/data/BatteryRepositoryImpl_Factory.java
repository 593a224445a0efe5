/*
 * Builds BatteryRepositoryImpl objects for Dagger from two providers, a BluetoothRepo and a
 * CoroutineScope. get() resolves both providers and passes the results to newInstance, the one
 * place the constructor is called. create() is the static entry that wraps the two providers in a
 * factory.
 */
package com.qualcomm.qti.leaudio.auracast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BatteryRepositoryImpl_Factory implements Factory<BatteryRepositoryImpl> {
  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public BatteryRepositoryImpl_Factory(Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public BatteryRepositoryImpl get() {
    // The repo is resolved before the scope, matching the constructor's parameter order. Nothing
    // is cached, so each get() resolves both again and returns a new repository.
    return newInstance(bluetoothRepoProvider.get(), scopeProvider.get());
  }

  public static BatteryRepositoryImpl_Factory create(
      Provider<BluetoothRepo> bluetoothRepoProvider, Provider<CoroutineScope> scopeProvider) {
    return new BatteryRepositoryImpl_Factory(bluetoothRepoProvider, scopeProvider);
  }

  public static BatteryRepositoryImpl newInstance(BluetoothRepo bluetoothRepo,
      CoroutineScope scope) {
    return new BatteryRepositoryImpl(bluetoothRepo, scope);
  }
}
