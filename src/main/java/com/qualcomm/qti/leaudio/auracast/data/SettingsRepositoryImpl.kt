/*
 * Reads app settings from one injected preferences DataStore as typed flows and writes them back.
 * Each property maps the store's data to one key with a fallback default, and saveValue updates an
 * Int or Boolean key so any property reading that key emits the new value.
 */
package com.qualcomm.qti.leaudio.auracast.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.qualcomm.qti.leaudio.auracast.PreferencesDefaults
import com.qualcomm.qti.leaudio.auracast.PreferencesKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepositoryImpl @Inject constructor(
    private val preferencesDataStore: DataStore<Preferences>
) : SettingsRepository {

    /**
     * Each access builds a new mapped flow with no deduplication, so it re-emits whenever any key
     * in the store changes, not only this one.
     */
    override val autoScanEnabled: Flow<Boolean>
        get() = preferencesDataStore.data.map { preferences ->
            preferences[PreferencesKeys.AUTO_SCAN_KEY] ?: PreferencesDefaults.SCAN_TOGGLE_DEFAULT
        }

    override val autoRefreshScanEnabled: Flow<Boolean>
        get() = preferencesDataStore.data.map { preferences ->
            preferences[PreferencesKeys.AUTO_REFRESH_KEY] ?: PreferencesDefaults.SCAN_TOGGLE_DEFAULT
        }

    override val singleBassCharEnabled: Flow<Boolean>
        get() = preferencesDataStore.data.map { preferences ->
            preferences[PreferencesKeys.SINGLE_BASS_KEY] ?: PreferencesDefaults.SINGLE_BASS_DEFAULT
        }

    override val showRecentBroadcastsEnabled: Flow<Boolean>
        get() = preferencesDataStore.data.map { preferences ->
            preferences[PreferencesKeys.SHOW_RECENT_KEY] ?: PreferencesDefaults.TOGGLE_DEFAULT
        }

    override val showOnlyScannedBroadcastsEnabled: Flow<Boolean>
        get() = preferencesDataStore.data.map { preferences ->
            preferences[PreferencesKeys.SHOW_SCANNED_ONLY_KEY] ?: PreferencesDefaults.TOGGLE_DEFAULT
        }

    /**
     * A missing key uses the default integer, and an integer for which fromInt returns null yields
     * FIVE.
     */
    override val scanPeriod: Flow<ScanPeriod>
        get() = preferencesDataStore.data.map { preferences ->
            ScanPeriod.fromInt(preferences[PreferencesKeys.SCAN_PERIOD_KEY] ?: PreferencesDefaults.SCAN_PERIOD_DEFAULT) ?: ScanPeriod.FIVE
        }

    /**
     * Falls back to a literal false rather than a PreferencesDefaults value.
     */
    override val acceptedTerms: Flow<Boolean>
        get() = preferencesDataStore.data.map { preferences ->
            preferences[PreferencesKeys.TERMS_KEY] ?: false
        }

    override suspend fun saveValue(value: Int, key: Preferences.Key<Int>) {
        // edit applies the change as one atomic read-modify-write and suspends until it is
        // persisted.
        preferencesDataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    override suspend fun saveValue(value: Boolean, key: Preferences.Key<Boolean>) {
        preferencesDataStore.edit { preferences ->
            preferences[key] = value
        }
    }
}
