/*
 * Dagger factory that builds a GetPresentBroadcastersUseCase from three providers: the Bluetooth
 * repo, the cast device repo and a CoroutineScope. Construction and create() only keep the
 * providers. get() resolves all three in parameter order and passes them to newInstance, which
 * calls the constructor.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GetPresentBroadcastersUseCase_Factory implements Factory<GetPresentBroadcastersUseCase> {
  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<CastDeviceRepo> castDeviceRepoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public GetPresentBroadcastersUseCase_Factory(
      Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<CastDeviceRepo> castDeviceRepoProvider, Provider<CoroutineScope> scopeProvider) {
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.castDeviceRepoProvider = castDeviceRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GetPresentBroadcastersUseCase get() {
    // A new use case is created on every call. Whether instances share a repo or scope is decided
    // by the providers' own bindings.
    return newInstance(bluetoothRepoProvider.get(), castDeviceRepoProvider.get(), scopeProvider.get());
  }

  public static GetPresentBroadcastersUseCase_Factory create(
      Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<CastDeviceRepo> castDeviceRepoProvider, Provider<CoroutineScope> scopeProvider) {
    return new GetPresentBroadcastersUseCase_Factory(bluetoothRepoProvider, castDeviceRepoProvider, scopeProvider);
  }

  /**
   * The parameter order matches the use case constructor. All three types differ, so a reordering
   * would not compile silently.
   */
  public static GetPresentBroadcastersUseCase newInstance(BluetoothRepo bluetoothRepo,
      CastDeviceRepo castDeviceRepo, CoroutineScope scope) {
    return new GetPresentBroadcastersUseCase(bluetoothRepo, castDeviceRepo, scope);
  }
}
