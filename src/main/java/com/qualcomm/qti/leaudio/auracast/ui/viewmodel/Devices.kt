/*
 * Pairs scanned LeScanData entries with scanning and query flags.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import com.qualcomm.qti.leaudio.auracast.data.LeScanData

data class Devices(val list: List<LeScanData>, val isScanning: Boolean, val hasQuery: Boolean)
