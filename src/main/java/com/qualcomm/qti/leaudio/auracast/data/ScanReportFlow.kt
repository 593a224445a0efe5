/*
 * Turns a flow of GATT responses into decoded broadcast scan reports by routing each collection
 * through ScanReportFlowCollector, which uses the repo's deserializer.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanReportFlow(
    private val upstream: Flow<GattResponse>,
    private val repo: CastDeviceRepoImpl,
) : Flow<GBroadcastScanReport> {
    override suspend fun collect(collector: FlowCollector<GBroadcastScanReport>) {
        upstream.collect(ScanReportFlowCollector(collector, repo))
    }
}
