/*
 * Defines typed DataStore preference keys in one shared object: six boolean keys and one integer
 * key, each bound to a fixed string name.
 */
package com.qualcomm.qti.leaudio.auracast

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey

/**
 * All constant preferences keys.
 */
object PreferencesKeys {
    val AUTO_SCAN_KEY: Preferences.Key<Boolean> = booleanKey("auto_scan")
    val SINGLE_BASS_KEY: Preferences.Key<Boolean> = booleanKey("single_bass")
    val AUTO_REFRESH_KEY: Preferences.Key<Boolean> = booleanKey("auto_refresh")
    val SHOW_RECENT_KEY: Preferences.Key<Boolean> = booleanKey("show_recent")
    /**
     * The stored name is "show_scanned", without "only". Changing any of these names leaves values
     * already saved under the old name out of reach of the new key.
     */
    val SHOW_SCANNED_ONLY_KEY: Preferences.Key<Boolean> = booleanKey("show_scanned")
    val SCAN_PERIOD_KEY: Preferences.Key<Int> = intKey("scan_period")
    val TERMS_KEY: Preferences.Key<Boolean> = booleanKey("terms_and_conditions")
}
