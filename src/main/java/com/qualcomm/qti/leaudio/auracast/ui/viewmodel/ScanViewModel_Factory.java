/*
 * Dagger factory for ScanViewModel, built from five providers: the scan repo, the Bluetooth repo,
 * settings, the data store and the Application. The constructor and create() only store the
 * providers. get() resolves all five in parameter order and hands them to newInstance, which calls
 * the ScanViewModel constructor, so every get() returns a new view model.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import android.app.Application;

import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;
import com.qualcomm.qti.leaudio.auracast.data.DataStoreRepository;
import com.qualcomm.qti.leaudio.auracast.data.ScanRepo;
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<ScanRepo> scanRepoProvider;

  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DataStoreRepository> dataStoreProvider;

  private final Provider<Application> appProvider;

  public ScanViewModel_Factory(Provider<ScanRepo> scanRepoProvider,
      Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider, Provider<Application> appProvider) {
    this.scanRepoProvider = scanRepoProvider;
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ScanViewModel get() {
    // Each provider is queried anew on every call. Whether two view models share a repository or
    // data store is decided by the providers' bindings, not here.
    return newInstance(scanRepoProvider.get(), bluetoothRepoProvider.get(), settingsRepositoryProvider.get(), dataStoreProvider.get(), appProvider.get());
  }

  public static ScanViewModel_Factory create(Provider<ScanRepo> scanRepoProvider,
      Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider, Provider<Application> appProvider) {
    return new ScanViewModel_Factory(scanRepoProvider, bluetoothRepoProvider, settingsRepositoryProvider, dataStoreProvider, appProvider);
  }

  /**
   * The argument order must match the ScanViewModel constructor. get() relies on it, and callers
   * holding ready instances may call this directly.
   */
  public static ScanViewModel newInstance(ScanRepo scanRepo, BluetoothRepo bluetoothRepo,
      SettingsRepository settingsRepository, DataStoreRepository dataStoreRepository,
      Application app) {
    return new ScanViewModel(scanRepo, bluetoothRepo, settingsRepository, dataStoreRepository, app);
  }
}
