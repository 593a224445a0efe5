/*
 * Dagger factory for MainViewModel, which takes ten dependencies: seven repository types, the two
 * broadcaster use cases and the Application. The constructor and create() store one provider per
 * dependency without resolving any of them. get() resolves all ten and passes them by position to
 * newInstance, which calls the MainViewModel constructor. Nothing is cached here, so each get()
 * builds a new view model.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import android.app.Application;

import com.qualcomm.qti.leaudio.auracast.data.BatteryRepository;
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo;
import com.qualcomm.qti.leaudio.auracast.data.BroadcastersRepository;
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo;
import com.qualcomm.qti.leaudio.auracast.data.DataStoreRepository;
import com.qualcomm.qti.leaudio.auracast.data.DeviceInfoRepository;
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * One provider per constructor parameter, kept in the same order as the MainViewModel
   * constructor. Adding a dependency means adding a field here and matching changes to this
   * constructor, create(), get() and newInstance().
   */
  private final Provider<BluetoothRepo> bluetoothRepoProvider;

  private final Provider<DataStoreRepository> dataStoreProvider;

  private final Provider<CastDeviceRepo> castDeviceRepoProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<BroadcastersRepository> broadcastersRepositoryProvider;

  private final Provider<BatteryRepository> batteryRepositoryProvider;

  private final Provider<GetPresentBroadcastersUseCase> getPresentBroadcastersProvider;

  private final Provider<GetPersistedBroadcastersUseCase> getPersistedBroadcastersProvider;

  private final Provider<Application> appProvider;

  public MainViewModel_Factory(Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<DataStoreRepository> dataStoreProvider,
      Provider<CastDeviceRepo> castDeviceRepoProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BroadcastersRepository> broadcastersRepositoryProvider,
      Provider<BatteryRepository> batteryRepositoryProvider,
      Provider<GetPresentBroadcastersUseCase> getPresentBroadcastersProvider,
      Provider<GetPersistedBroadcastersUseCase> getPersistedBroadcastersProvider,
      Provider<Application> appProvider) {
    this.bluetoothRepoProvider = bluetoothRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.castDeviceRepoProvider = castDeviceRepoProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.broadcastersRepositoryProvider = broadcastersRepositoryProvider;
    this.batteryRepositoryProvider = batteryRepositoryProvider;
    this.getPresentBroadcastersProvider = getPresentBroadcastersProvider;
    this.getPersistedBroadcastersProvider = getPersistedBroadcastersProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are resolved left to right in parameter order. If one of them throws, the rest
    // are not queried and no view model is made. The use case providers may resolve repositories
    // of their own, so whether those match the repos passed here depends on the bindings.
    return newInstance(bluetoothRepoProvider.get(), dataStoreProvider.get(), castDeviceRepoProvider.get(), deviceInfoRepositoryProvider.get(), settingsRepositoryProvider.get(), broadcastersRepositoryProvider.get(), batteryRepositoryProvider.get(), getPresentBroadcastersProvider.get(), getPersistedBroadcastersProvider.get(), appProvider.get());
  }

  /**
   * Static counterpart of the constructor: it stores the ten providers and resolves nothing.
   */
  public static MainViewModel_Factory create(Provider<BluetoothRepo> bluetoothRepoProvider,
      Provider<DataStoreRepository> dataStoreProvider,
      Provider<CastDeviceRepo> castDeviceRepoProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BroadcastersRepository> broadcastersRepositoryProvider,
      Provider<BatteryRepository> batteryRepositoryProvider,
      Provider<GetPresentBroadcastersUseCase> getPresentBroadcastersProvider,
      Provider<GetPersistedBroadcastersUseCase> getPersistedBroadcastersProvider,
      Provider<Application> appProvider) {
    return new MainViewModel_Factory(bluetoothRepoProvider, dataStoreProvider, castDeviceRepoProvider, deviceInfoRepositoryProvider, settingsRepositoryProvider, broadcastersRepositoryProvider, batteryRepositoryProvider, getPresentBroadcastersProvider, getPersistedBroadcastersProvider, appProvider);
  }

  /**
   * The ten parameter types all differ, so an order mismatch with the MainViewModel constructor
   * fails to compile rather than miswiring. The Application is passed last.
   */
  public static MainViewModel newInstance(BluetoothRepo bluetoothRepo,
      DataStoreRepository dataStoreRepository, CastDeviceRepo castDeviceRepo,
      DeviceInfoRepository deviceInfoRepository, SettingsRepository settingsRepository,
      BroadcastersRepository broadcastersRepository, BatteryRepository batteryRepository,
      GetPresentBroadcastersUseCase getPresentBroadcastersUseCase,
      GetPersistedBroadcastersUseCase getPersistedBroadcastersUseCase, Application app) {
    return new MainViewModel(bluetoothRepo, dataStoreRepository, castDeviceRepo, deviceInfoRepository, settingsRepository, broadcastersRepository, batteryRepository, getPresentBroadcastersUseCase, getPersistedBroadcastersUseCase, app);
  }
}
