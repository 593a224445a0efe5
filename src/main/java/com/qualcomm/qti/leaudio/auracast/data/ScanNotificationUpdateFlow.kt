/*
 * Wraps a flow of SourceFound scan reports so that each collection passes them through
 * ScanNotificationUpdateCollector, which produces ScanNotificationEvent values.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepoImpl.ScanNotificationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanNotificationUpdateFlow(
    private val upstream: Flow<GBroadcastScanReport.SourceFound>,
) : Flow<ScanNotificationEvent> {
    override suspend fun collect(
        collector: FlowCollector<ScanNotificationEvent>,
    ) =
        upstream.collect(ScanNotificationUpdateCollector(collector))
}
