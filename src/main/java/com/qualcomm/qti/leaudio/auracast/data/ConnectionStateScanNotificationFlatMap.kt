/*
 * Streams broadcast lists built from the repository's scan notification events while connected.
 * For any other connection state it emits nothing and returns once the empty flow completes.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class ConnectionStateScanNotificationFlatMap(private val repo: CastDeviceRepoImpl) {
    suspend operator fun invoke(collector: FlowCollector<List<Broadcast>>, state: ConnectionState) {
        val flow = if (state is ConnectionState.Connected) {
            repo.buildScanNotificationFlow(repo.scanNotificationEvents)
        } else {
            emptyFlow()
        }

        collector.emitAll(flow)
    }
}
