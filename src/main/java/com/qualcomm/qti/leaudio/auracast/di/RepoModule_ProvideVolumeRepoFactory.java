/*
 * Builds a VolumeRepository through RepoModule from a BluetoothRepo and a CoroutineScope, each
 * fetched from its provider when get() runs. The constructor only stores the module and the
 * providers. MainActivityViewModel_Factory takes a provider of this same VolumeRepository type.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;
import com.qualcomm.qti.leaudio.auracast.data.volume.VolumeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepoModule_ProvideVolumeRepoFactory implements Factory<VolumeRepository> {
  private final RepoModule module;

  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RepoModule_ProvideVolumeRepoFactory(RepoModule module,
      Provider<BluetoothRepo> bluetoothRepoProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public VolumeRepository get() {
    // Argument order here is BluetoothRepo then scope, the reverse of the device-info factory; it
    // must follow RepoModule.provideVolumeRepo's signature.
    return provideVolumeRepo(module, bluetoothRepoProvider.get(), scopeProvider.get());
  }

  public static RepoModule_ProvideVolumeRepoFactory create(RepoModule module,
      Provider<BluetoothRepo> bluetoothRepoProvider, Provider<CoroutineScope> scopeProvider) {
    return new RepoModule_ProvideVolumeRepoFactory(module, bluetoothRepoProvider, scopeProvider);
  }

  public static VolumeRepository provideVolumeRepo(RepoModule instance, BluetoothRepo bluetoothRepo,
      CoroutineScope scope) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVolumeRepo(bluetoothRepo, scope));
  }
}
