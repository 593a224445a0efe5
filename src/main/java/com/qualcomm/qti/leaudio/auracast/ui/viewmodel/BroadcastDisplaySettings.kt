/*
 * Pairs two boolean flags that control which broadcasts a list shows.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

data class BroadcastDisplaySettings(val showRecent: Boolean, val showScannedOnly: Boolean)
