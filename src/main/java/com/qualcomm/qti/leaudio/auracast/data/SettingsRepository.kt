/*
 * Exposes each stored setting as a Flow for observation, with saveValue overloads writing a
 * Boolean or Int under a typed DataStore Preferences key chosen by the caller.
 */
package com.qualcomm.qti.leaudio.auracast.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    val scanPeriod: Flow<ScanPeriod>
    val singleBassCharEnabled: Flow<Boolean>
    val autoScanEnabled: Flow<Boolean>
    val autoRefreshScanEnabled: Flow<Boolean>
    val showRecentBroadcastsEnabled: Flow<Boolean>
    val showOnlyScannedBroadcastsEnabled: Flow<Boolean>
    val acceptedTerms: Flow<Boolean>

    suspend fun saveValue(value: Boolean, key: Preferences.Key<Boolean>)
    suspend fun saveValue(value: Int, key: Preferences.Key<Int>)
}
