package com.qualcomm.qti.leaudio.auracast.data

import timber.log.Timber

/**
 * Logs each scan report for debugging.
 */
internal class ScanReportLogger {
    suspend operator fun invoke(report: GBroadcastScanReport) {
        // Info level; nothing is printed unless a Timber tree is planted.
        Timber.i("SCAN: %s %s", report, report.isScanning)
    }
}
