/*
 * Builds a CastDeviceRepo through RepoModule from four dependencies: a CoroutineScope, an
 * AuracastCommandHandler, a BluetoothRepo and a SettingsRepository. Each dependency is held as a
 * Provider and resolved only when get() is called, not at construction. get() forwards the
 * resolved values to the static provideCastDeviceRepo, which rejects a null result from the
 * module.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import com.qualcomm.qti.leaudio.auracast.data.AuracastCommandHandler;
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo;
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepoModule_ProvideCastDeviceRepoFactory implements Factory<CastDeviceRepo> {
  private final RepoModule module;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AuracastCommandHandler> auracastCommandHandlerProvider;

  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public RepoModule_ProvideCastDeviceRepoFactory(RepoModule module,
      Provider<CoroutineScope> scopeProvider,
      Provider<AuracastCommandHandler> auracastCommandHandlerProvider,
      Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.auracastCommandHandlerProvider = auracastCommandHandlerProvider;
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CastDeviceRepo get() {
    // Providers are resolved left to right in argument order before the module method runs, so an
    // exception from any provider stops the call before RepoModule is reached.
    return provideCastDeviceRepo(module, scopeProvider.get(), auracastCommandHandlerProvider.get(), bluetoothRepoProvider.get(), settingsRepositoryProvider.get());
  }

  public static RepoModule_ProvideCastDeviceRepoFactory create(RepoModule module,
      Provider<CoroutineScope> scopeProvider,
      Provider<AuracastCommandHandler> auracastCommandHandlerProvider,
      Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Only stores the module and the providers; nothing is resolved until get().
    return new RepoModule_ProvideCastDeviceRepoFactory(module, scopeProvider, auracastCommandHandlerProvider, bluetoothRepoProvider, settingsRepositoryProvider);
  }

  /**
   * Parameter order must match RepoModule.provideCastDeviceRepo, which takes the scope, command
   * handler, Bluetooth repo and settings repository in that sequence.
   */
  public static CastDeviceRepo provideCastDeviceRepo(RepoModule instance,
      CoroutineScope scope, AuracastCommandHandler commandHandler, BluetoothRepo bluetoothRepo,
      SettingsRepository settingsRepository) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCastDeviceRepo(scope, commandHandler, bluetoothRepo, settingsRepository));
  }
}
