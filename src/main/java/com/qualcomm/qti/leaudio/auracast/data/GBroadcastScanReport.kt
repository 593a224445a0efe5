package com.qualcomm.qti.leaudio.auracast.data

/**
 * Every report carries isScanning and result. Only SourceFound adds rssi and the broadcast, so
 * check the subtype before reading them.
 */
sealed class GBroadcastScanReport(
    val isScanning: Boolean,
    val result: GBroadcastScanResult,
) {

    /**
     * No broadcast source found during scanning.
     *
     * @param isScanning is actively scanning or not at the moment
     * @param result scan result
     */
    class NoSource(
        isScanning: Boolean,
        result: GBroadcastScanResult
    ) : GBroadcastScanReport(isScanning, result)

    /**
     * @param isScanning is actively scanning or not at the moment
     * @param result scan result
     * @param rssi Received signal strength indication
     * @param broadcast broadcast information
     */
    class SourceFound(
        isScanning: Boolean,
        result: GBroadcastScanResult,
        val rssi: Int,
        val broadcast: Broadcast
    ) : GBroadcastScanReport(isScanning, result)
}
