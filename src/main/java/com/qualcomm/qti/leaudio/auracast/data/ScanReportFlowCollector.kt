/*
 * Decodes each GATT response into a scan report with the repo's deserializer, so the upstream must
 * emit only GattResponse.Notification values, because any other subtype fails the cast.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse

import kotlinx.coroutines.flow.FlowCollector

class ScanReportFlowCollector(
    private val downstream: FlowCollector<GBroadcastScanReport>,
    private val repo: CastDeviceRepoImpl,
) : FlowCollector<GattResponse> {
    override suspend fun emit(value: GattResponse) =
        downstream.emit(repo.deserializeGBroadcastScanReport((value as GattResponse.Notification).value))
}
