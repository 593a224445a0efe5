/*
 * Supplies AuracastCommandHandlerImpl objects to Dagger. get() takes a BluetoothRepo from the held
 * provider and passes it to newInstance, which calls the constructor. create() wraps a provider in
 * a new factory.
 */
package com.qualcomm.qti.leaudio.auracast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuracastCommandHandlerImpl_Factory implements Factory<AuracastCommandHandlerImpl> {
  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  public AuracastCommandHandlerImpl_Factory(Provider<BluetoothRepo> bluetoothRepoProvider) {
    this.bluetoothRepoProvider = bluetoothRepoProvider;
  }

  @Override
  public AuracastCommandHandlerImpl get() {
    // The provider is asked again on every call, so whether handlers share one BluetoothRepo
    // depends on what that provider returns.
    return newInstance(bluetoothRepoProvider.get());
  }

  public static AuracastCommandHandlerImpl_Factory create(
      Provider<BluetoothRepo> bluetoothRepoProvider) {
    return new AuracastCommandHandlerImpl_Factory(bluetoothRepoProvider);
  }

  public static AuracastCommandHandlerImpl newInstance(BluetoothRepo bluetoothRepo) {
    return new AuracastCommandHandlerImpl(bluetoothRepo);
  }
}
