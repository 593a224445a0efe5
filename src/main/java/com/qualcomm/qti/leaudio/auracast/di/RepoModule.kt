/*
 * Wires the app's repositories into Hilt's singleton component, each provider building one
 * implementation from other bindings. The Bluetooth repository and the shared coroutine scopes fan
 * out into the device, volume, battery and device info repositories, while two DataStore instances
 * back the settings and broadcaster storage. Hilt works out construction order from parameter
 * types, so the Bluetooth repository is built before any repository that takes it.
 */
package com.qualcomm.qti.leaudio.auracast.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.qualcomm.qti.leaudio.auracast.BROADCASTERS_DATA_STORE_FILE_NAME
import com.qualcomm.qti.leaudio.auracast.PersistedBroadcasterSet
import com.qualcomm.qti.leaudio.auracast.data.AuracastCommandHandler
import com.qualcomm.qti.leaudio.auracast.data.AuracastCommandHandlerImpl
import com.qualcomm.qti.leaudio.auracast.data.BatteryRepository
import com.qualcomm.qti.leaudio.auracast.data.BatteryRepositoryImpl
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepoImpl
import com.qualcomm.qti.leaudio.auracast.data.BroadcastersRepository
import com.qualcomm.qti.leaudio.auracast.data.BroadcastersRepositoryImpl
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepoImpl
import com.qualcomm.qti.leaudio.auracast.data.DataStoreRepository
import com.qualcomm.qti.leaudio.auracast.data.DeviceInfoRepository
import com.qualcomm.qti.leaudio.auracast.data.DeviceInfoRepositoryImpl
import com.qualcomm.qti.leaudio.auracast.data.PersistedBroadcasterSetSerializer
import com.qualcomm.qti.leaudio.auracast.data.ScanRepo
import com.qualcomm.qti.leaudio.auracast.data.ScanRepoImpl
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepositoryImpl
import com.qualcomm.qti.leaudio.auracast.data.volume.VolumeRepository
import com.qualcomm.qti.leaudio.auracast.data.volume.VolumeRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * File name passed to preferencesDataStoreFile; changing it points the settings store at a new
 * file, so earlier saved preferences would no longer be read.
 */
private const val PREFERENCES_NAME: String = "Auracast_Preferences"

/***
 * Provides all persistent/singletone repositories for the application as singleton.
 *
 * Following repositories are supplied:
 *  1. [BluetoothRepo] - Supplies bluetooth devices data
 *  2. [ScanRepo]- Supplies low energy scan data
 *  3. [CastDeviceRepo] - Supplies all the data received from connected cast device
 *  4. [SettingsRepository] - Auracast application settings storage
 *  5. [BroadcastersRepository] - Broadcaster list on disk storage (data store)
 *  6. [AuracastCommandHandler] - command handler for auracast device
 */
@Module
@InstallIn(SingletonComponent::class)
class RepoModule {
    @Singleton
    @Provides
    fun provideScanRepo(app: Application): ScanRepo = ScanRepoImpl(app)

    /**
     * Bluetooth calls run in the IO-backed BluetoothScope; the DataStoreRepository parameter is
     * resolved through another binding, not by a provider in this module.
     */
    @Singleton
    @Provides
    fun provideBluetoothRepo(@BluetoothScope bluetoothCallScope: CoroutineScope, app: Application, dataStore: DataStoreRepository): BluetoothRepo = BluetoothRepoImpl(bluetoothCallScope, app, dataStore)

    /**
     * Argument order differs from the parameter list: the implementation takes bluetoothRepo, the
     * command handler, settings, then the scope.
     */
    @Singleton
    @Provides
    fun provideCastDeviceRepo(
        @BluetoothScope scope: CoroutineScope,
        auracastCommandHandler: AuracastCommandHandler,
        bluetoothRepo: BluetoothRepo,
        settingsRepository: SettingsRepository
    ) : CastDeviceRepo = CastDeviceRepoImpl(bluetoothRepo, auracastCommandHandler, settingsRepository, scope)

    /**
     * Unlike the battery and device info repositories, volume control gets the main-dispatcher
     * ApplicationScope rather than the IO BluetoothScope.
     */
    @Singleton
    @Provides
    fun provideVolumeRepo(
        bluetoothRepo: BluetoothRepo,
        @ApplicationScope scope: CoroutineScope
    ) : VolumeRepository = VolumeRepositoryImpl(bluetoothRepo, scope)

    @Singleton
    @Provides
    fun provideBatteryRepository(
        @BluetoothScope scope: CoroutineScope,
        bluetoothRepo: BluetoothRepo
    ) : BatteryRepository = BatteryRepositoryImpl(bluetoothRepo, scope)

    @Singleton
    @Provides
    fun provideDeviceInfoRepository(
        @BluetoothScope scope: CoroutineScope,
        bluetoothRepo: BluetoothRepo
    ) : DeviceInfoRepository = DeviceInfoRepositoryImpl(bluetoothRepo, scope)

    @Singleton
    @Provides
    fun provideAuracastCommandHandler(@BluetoothScope scope: CoroutineScope, bluetoothRepo: BluetoothRepo): AuracastCommandHandler = AuracastCommandHandlerImpl(bluetoothRepo)

    /**
     * Takes the typed DataStore built by provideBroadcastersDataStore below.
     */
    @Singleton
    @Provides
    fun provideBroadcastersRepo(dataStore: DataStore<PersistedBroadcasterSet>): BroadcastersRepository = BroadcastersRepositoryImpl(dataStore)

    /**
     * Receives the preferences DataStore from provideDataStore; Hilt matches by type, so only one
     * DataStore<Preferences> binding may exist in this component.
     */
    @Singleton
    @Provides
    fun provideSettingsRepo(dataStore: DataStore<Preferences>): SettingsRepository = SettingsRepositoryImpl(dataStore)

    /**
     * produceFile is a lambda that DataStore evaluates lazily on first access; the singleton scope
     * matters because DataStore allows only one active instance per file in a process.
     */
    @Singleton
    @Provides
    fun provideDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            produceFile = {
                appContext.preferencesDataStoreFile(PREFERENCES_NAME)
            }
        )

    /**
     * If the file cannot be deserialized, the corruption handler replaces its contents with the
     * default PersistedBroadcasterSet instance instead of failing reads; the store runs its I/O in
     * its own IO scope with a SupervisorJob, separate from the injected scopes.
     */
    @Provides
    @Singleton
    fun provideBroadcastersDataStore(
        @ApplicationContext context: Context
    ): DataStore<PersistedBroadcasterSet> =
        DataStoreFactory.create(
            serializer = PersistedBroadcasterSetSerializer,
            corruptionHandler = ReplaceFileCorruptionHandler { PersistedBroadcasterSet.getDefaultInstance() },
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        ) {
            // This store's file is also created through preferencesDataStoreFile, so it lives in
            // the same datastore directory as the settings file, under a different name.
            context.preferencesDataStoreFile(BROADCASTERS_DATA_STORE_FILE_NAME)
        }
}
