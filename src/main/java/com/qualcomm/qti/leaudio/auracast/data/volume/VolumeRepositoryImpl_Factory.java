/*
 * Builds VolumeRepositoryImpl for Dagger from a BluetoothRepo provider, imported from the parent
 * data package, and a CoroutineScope provider. get() resolves both and forwards them to
 * newInstance, the one call of the constructor. create() wraps the providers in a new factory.
 */
package com.qualcomm.qti.leaudio.auracast.data.volume;

import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VolumeRepositoryImpl_Factory implements Factory<VolumeRepositoryImpl> {
  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public VolumeRepositoryImpl_Factory(Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public VolumeRepositoryImpl get() {
    // Each call resolves both providers again and returns a new repository. No instance is cached
    // here.
    return newInstance(bluetoothRepoProvider.get(), scopeProvider.get());
  }

  public static VolumeRepositoryImpl_Factory create(
      Provider<BluetoothRepo> bluetoothRepoProvider, Provider<CoroutineScope> scopeProvider) {
    return new VolumeRepositoryImpl_Factory(bluetoothRepoProvider, scopeProvider);
  }

  public static VolumeRepositoryImpl newInstance(BluetoothRepo bluetoothRepo, CoroutineScope scope) {
    return new VolumeRepositoryImpl(bluetoothRepo, scope);
  }
}
