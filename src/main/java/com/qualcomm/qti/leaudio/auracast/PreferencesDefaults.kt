/*
 * Holds constant default values for settings: three booleans and one integer scan period.
 */
package com.qualcomm.qti.leaudio.auracast

/**
 * All constant default preferences values.
 */
object PreferencesDefaults {
    const val TOGGLE_DEFAULT: Boolean = false
    const val SINGLE_BASS_DEFAULT: Boolean = true
    const val SCAN_TOGGLE_DEFAULT: Boolean = true
    const val SCAN_PERIOD_DEFAULT = 5
}
