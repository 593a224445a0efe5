/*
 * Dagger factory for the command handler. get resolves a coroutine scope and the Bluetooth
 * repository from their providers, then calls provideAuracastCommandHandler on the RepoModule
 * instance it was built with. It keeps the module object because the module's provide methods are
 * instance methods. The static provide method can also be called directly with ready-made
 * arguments.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import com.qualcomm.qti.leaudio.auracast.data.AuracastCommandHandler;
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepoModule_ProvideAuracastCommandHandlerFactory implements Factory<AuracastCommandHandler> {
  private final RepoModule module;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  public RepoModule_ProvideAuracastCommandHandlerFactory(RepoModule module,
      Provider<CoroutineScope> scopeProvider, Provider<BluetoothRepo> bluetoothRepoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.bluetoothRepoProvider = bluetoothRepoProvider;
  }

  @Override
  public AuracastCommandHandler get() {
    // Java evaluates these arguments left to right, so the scope provider is called before the
    // repository provider.
    return provideAuracastCommandHandler(module, scopeProvider.get(), bluetoothRepoProvider.get());
  }

  public static RepoModule_ProvideAuracastCommandHandlerFactory create(RepoModule module,
      Provider<CoroutineScope> scopeProvider, Provider<BluetoothRepo> bluetoothRepoProvider) {
    return new RepoModule_ProvideAuracastCommandHandlerFactory(module, scopeProvider, bluetoothRepoProvider);
  }

  public static AuracastCommandHandler provideAuracastCommandHandler(RepoModule instance,
      CoroutineScope scope, BluetoothRepo bluetoothRepo) {
    // A null handler from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuracastCommandHandler(scope, bluetoothRepo));
  }
}
