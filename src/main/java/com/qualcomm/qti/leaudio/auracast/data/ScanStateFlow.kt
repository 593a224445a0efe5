/*
 * Maps a flow of scan reports to scan states by routing each collection through
 * ScanStateFlowCollector.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanStateFlow(
    private val upstream: Flow<GBroadcastScanReport>,
) : Flow<GScanState> {
    override suspend fun collect(collector: FlowCollector<GScanState>) {
        upstream.collect(ScanStateFlowCollector(collector))
    }
}
