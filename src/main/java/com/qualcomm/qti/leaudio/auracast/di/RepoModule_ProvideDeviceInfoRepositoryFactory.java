/*
 * Creates a DeviceInfoRepository by resolving a CoroutineScope and a BluetoothRepo and passing
 * both to RepoModule.provideDeviceInfoRepository. Both providers are stored at construction and
 * only queried inside get(), so building the factory never triggers their creation. The static
 * provide method can also be called with already-resolved values, skipping the providers.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;
import com.qualcomm.qti.leaudio.auracast.data.DeviceInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepoModule_ProvideDeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
  private final RepoModule module;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  public RepoModule_ProvideDeviceInfoRepositoryFactory(RepoModule module,
      Provider<CoroutineScope> scopeProvider, Provider<BluetoothRepo> bluetoothRepoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.bluetoothRepoProvider = bluetoothRepoProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // The scope is resolved before the BluetoothRepo, matching the argument order of the module
    // method.
    return provideDeviceInfoRepository(module, scopeProvider.get(), bluetoothRepoProvider.get());
  }

  public static RepoModule_ProvideDeviceInfoRepositoryFactory create(RepoModule module,
      Provider<CoroutineScope> scopeProvider, Provider<BluetoothRepo> bluetoothRepoProvider) {
    return new RepoModule_ProvideDeviceInfoRepositoryFactory(module, scopeProvider, bluetoothRepoProvider);
  }

  public static DeviceInfoRepository provideDeviceInfoRepository(RepoModule instance,
      CoroutineScope scope, BluetoothRepo bluetoothRepo) {
    // Throws a NullPointerException instead of returning null when the module yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoRepository(scope, bluetoothRepo));
  }
}
