/*
 * Converts each scan report into a scan state: isScanning picks STARTED or STOPPED, and the
 * report's result is passed on unchanged.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

class ScanStateFlowCollector(
    private val downstream: FlowCollector<GScanState>,
) : FlowCollector<GBroadcastScanReport> {
    override suspend fun emit(report: GBroadcastScanReport) =
        downstream.emit(
            if (report.isScanning) {
                GScanState(GScanningStatus.STARTED, report.result)
            } else {
                GScanState(GScanningStatus.STOPPED, report.result)
            },
        )
}
