/*
 * Dagger factory for the battery repository. get asks scopeProvider and then bluetoothRepoProvider
 * for their values and passes both to provideBatteryRepository on the stored RepoModule instance.
 * create only wraps the three references, so no provider is called until get.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import com.qualcomm.qti.leaudio.auracast.data.BatteryRepository;
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepoModule_ProvideBatteryRepositoryFactory implements Factory<BatteryRepository> {
  private final RepoModule module;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  public RepoModule_ProvideBatteryRepositoryFactory(RepoModule module,
      Provider<CoroutineScope> scopeProvider, Provider<BluetoothRepo> bluetoothRepoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.bluetoothRepoProvider = bluetoothRepoProvider;
  }

  @Override
  public BatteryRepository get() {
    return provideBatteryRepository(module, scopeProvider.get(), bluetoothRepoProvider.get());
  }

  public static RepoModule_ProvideBatteryRepositoryFactory create(RepoModule module,
      Provider<CoroutineScope> scopeProvider, Provider<BluetoothRepo> bluetoothRepoProvider) {
    return new RepoModule_ProvideBatteryRepositoryFactory(module, scopeProvider, bluetoothRepoProvider);
  }

  public static BatteryRepository provideBatteryRepository(RepoModule instance,
      CoroutineScope scope, BluetoothRepo bluetoothRepo) {
    // Rejects a null repository from the module with a NullPointerException, so callers always
    // receive a value.
    return Preconditions.checkNotNullFromProvides(instance.provideBatteryRepository(scope, bluetoothRepo));
  }
}
