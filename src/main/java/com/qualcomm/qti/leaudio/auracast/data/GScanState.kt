/*
 * Pairs a scanning status with a result that may be null.
 */
package com.qualcomm.qti.leaudio.auracast.data

data class GScanState(
    val status: GScanningStatus,
    val result: GBroadcastScanResult?
)
