/*
 * Builds CastDeviceRepoImpl for Dagger from four providers: BluetoothRepo, AuracastCommandHandler,
 * SettingsRepository and a CoroutineScope. The factory stores the providers. get() resolves them
 * in that order and forwards the values to newInstance, the single call site of the constructor.
 * create() is the static entry that builds the factory from the four providers.
 */
package com.qualcomm.qti.leaudio.auracast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CastDeviceRepoImpl_Factory implements Factory<CastDeviceRepoImpl> {
  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<AuracastCommandHandler> auracastCommandHandlerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CastDeviceRepoImpl_Factory(Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<AuracastCommandHandler> auracastCommandHandlerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.auracastCommandHandlerProvider = auracastCommandHandlerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CastDeviceRepoImpl get() {
    // Each get() resolves all four providers afresh and builds a new repository. Values are passed
    // by position, so a reordered constructor needs this call, create and newInstance updated
    // together.
    return newInstance(bluetoothRepoProvider.get(), auracastCommandHandlerProvider.get(), settingsRepositoryProvider.get(), scopeProvider.get());
  }

  public static CastDeviceRepoImpl_Factory create(Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<AuracastCommandHandler> auracastCommandHandlerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CastDeviceRepoImpl_Factory(bluetoothRepoProvider, auracastCommandHandlerProvider, settingsRepositoryProvider, scopeProvider);
  }

  public static CastDeviceRepoImpl newInstance(BluetoothRepo bluetoothRepo,
      AuracastCommandHandler auracastCommandHandler, SettingsRepository settingsRepository,
      CoroutineScope scope) {
    return new CastDeviceRepoImpl(bluetoothRepo, auracastCommandHandler, settingsRepository, scope);
  }
}
