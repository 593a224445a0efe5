/*
 * Dagger factory for the Bluetooth repository. get resolves, in argument order, the scope used for
 * Bluetooth calls, the Application and the data store repository, then calls provideBluetoothRepo
 * on the stored RepoModule instance. The scope provider is a separate input from the one the
 * battery and command-handler factories take, so the component decides which scope each receives.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import android.app.Application;

import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;
import com.qualcomm.qti.leaudio.auracast.data.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepoModule_ProvideBluetoothRepoFactory implements Factory<BluetoothRepo> {
  private final RepoModule module;

  private final Provider<CoroutineScope> bluetoothCallScopeProvider;

  private final Provider<Application> appProvider;

  private final Provider<DataStoreRepository> dataStoreProvider;

  public RepoModule_ProvideBluetoothRepoFactory(RepoModule module,
      Provider<CoroutineScope> bluetoothCallScopeProvider, Provider<Application> appProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    this.module = module;
    this.bluetoothCallScopeProvider = bluetoothCallScopeProvider;
    this.appProvider = appProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BluetoothRepo get() {
    // Each get resolves all three providers afresh; whether the results are shared depends on
    // those providers.
    return provideBluetoothRepo(module, bluetoothCallScopeProvider.get(), appProvider.get(), dataStoreProvider.get());
  }

  public static RepoModule_ProvideBluetoothRepoFactory create(RepoModule module,
      Provider<CoroutineScope> bluetoothCallScopeProvider, Provider<Application> appProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new RepoModule_ProvideBluetoothRepoFactory(module, bluetoothCallScopeProvider, appProvider, dataStoreProvider);
  }

  public static BluetoothRepo provideBluetoothRepo(RepoModule instance,
      CoroutineScope bluetoothCallScope, Application app, DataStoreRepository dataStore) {
    // The module result must be non-null; checkNotNullFromProvides throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothRepo(bluetoothCallScope, app, dataStore));
  }
}
