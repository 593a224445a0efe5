/*
 * Restarts the broadcast scan when a scan is reported stopped because it timed out.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

internal class ScanStatusCollector(
    private val currentStatus: GScanState,
    private val repo: CastDeviceRepoImpl
) : FlowCollector<GScanState> {
    override suspend fun emit(value: GScanState) {
        // The check compares references, so an equal but distinct state still passes. For example,
        // a new GScanState(STOPPED, TIMEOUT) triggers startBroadcastScan, but STOPPED with a null
        // result does not.
        if (currentStatus !== value) {
            if (value.status == GScanningStatus.STOPPED) {
                if (value.result == GBroadcastScanResult.TIMEOUT) {
                    repo.startBroadcastScan()
                }
            }
        }
    }
}
