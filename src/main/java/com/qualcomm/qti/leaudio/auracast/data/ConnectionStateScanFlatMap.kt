/*
 * Picks the scan-state source from the connection state and logs each state first. While
 * connected, the repository's scan-state flow is streamed.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class ConnectionStateScanFlatMap(private val repo: CastDeviceRepoImpl) {
    suspend operator fun invoke(collector: FlowCollector<GScanState>, state: ConnectionState) {
        Timber.i("ScanDelegatorBuild: $state")

        val flow = if (state is ConnectionState.Connected) {
            repo.buildScanStateFlow()
        } else {
            // When not connected, one STOPPED state with no result is emitted, so collectors still
            // get a stopped scan state.
            flowOf(GScanState(GScanningStatus.STOPPED, null))
        }

        // Suspends until the chosen flow completes.
        collector.emitAll(flow)
    }
}
