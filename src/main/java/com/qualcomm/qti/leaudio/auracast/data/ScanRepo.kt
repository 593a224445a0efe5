/*
 * Declares a BLE scanning repository whose state callers observe through two StateFlows. Its
 * Settings value turns scan options into Android ScanFilter and ScanSettings objects once, when
 * the value is built.
 */
package com.qualcomm.qti.leaudio.auracast.data

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs action once after delay milliseconds on a new non-daemon Timer, and returns the Timer so
 * the caller can cancel it.
 */
private fun schedule(delay: Long, action: TimerTask.() -> Unit): Timer {
    val timer = Timer("ScanRepo", false)
    timer.schedule(object : TimerTask() {
        override fun run() {
            action()
        }
    }, delay)
    return timer
}

/**
 * Default scan length of 20 × 1000 = 20000 ms.
 */
private const val SCANNING_TIME_MS: Long = 20 * 1000

interface ScanRepo {
    val isScanning: StateFlow<Boolean>
    val devices: StateFlow<List<LeScanData>>
    fun startScan(settings: Settings = Settings())
    fun stopScan()

    /**
     * Each entry of [uuids] becomes its own ServiceUuid filter; an empty list scans without filtering.
     */
    data class Settings(
        val scanningTimeMs: Long = SCANNING_TIME_MS,
        val uuids: List<UUID> = listOf(),
        val useLegacy: Boolean = false,
        val mode: Int = ScanSettings.SCAN_MODE_LOW_LATENCY,
        val callbackType: Int = ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
        val matchMode: Int = ScanSettings.MATCH_MODE_AGGRESSIVE,
        val numberOfMatches: Int = ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT,
        /** Report results in batches. */
        val reportDelayMs: Long = 0,
        val phy: Int = ScanSettings.PHY_LE_ALL_SUPPORTED,
    ) {
        // With no UUIDs, a single empty filter matches every result. With two UUIDs there are two
        // filters, and a result passing either one is reported.
        val filters = if (uuids.isNotEmpty()) {
            uuids.map {
                ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid(it))
                    .build()
            }
        } else {
            listOf(ScanFilter.Builder().build())
        }
        // Built from the constructor values, so copy() with new options produces a new
        // ScanSettings.
        val settings = ScanSettings.Builder()
            .setScanMode(mode)
            .setCallbackType(callbackType)
            .setMatchMode(matchMode)
            .setNumOfMatches(numberOfMatches)
            .setLegacy(useLegacy)
            .setReportDelay(reportDelayMs)
            .setPhy(phy)
            .build()
    }
}
