/*
 * Builds DeviceInfoRepositoryImpl for Dagger from a BluetoothRepo provider and a CoroutineScope
 * provider. get() resolves both and passes them to newInstance, which calls the constructor.
 * create() wraps the two providers in a new factory.
 */
package com.qualcomm.qti.leaudio.auracast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceInfoRepositoryImpl_Factory implements Factory<DeviceInfoRepositoryImpl> {
  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DeviceInfoRepositoryImpl_Factory(Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DeviceInfoRepositoryImpl get() {
    // Both providers are resolved on every call, the repo first, and no result is kept between
    // calls.
    return newInstance(bluetoothRepoProvider.get(), scopeProvider.get());
  }

  public static DeviceInfoRepositoryImpl_Factory create(
      Provider<BluetoothRepo> bluetoothRepoProvider, Provider<CoroutineScope> scopeProvider) {
    return new DeviceInfoRepositoryImpl_Factory(bluetoothRepoProvider, scopeProvider);
  }

  public static DeviceInfoRepositoryImpl newInstance(BluetoothRepo bluetoothRepo,
      CoroutineScope scope) {
    return new DeviceInfoRepositoryImpl(bluetoothRepo, scope);
  }
}
