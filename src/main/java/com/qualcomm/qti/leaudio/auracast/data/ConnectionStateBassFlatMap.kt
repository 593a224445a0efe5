/*
 * Picks the downstream source from the connection state. A Connected state streams the
 * repository's BASS notification maps, and any other state adds nothing.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class ConnectionStateBassFlatMap(private val repo: CastDeviceRepoImpl) {
    suspend operator fun invoke(collector: FlowCollector<Map<*, *>>, state: ConnectionState) {
        val flow = if (state is ConnectionState.Connected) {
            repo.buildBassNotificationFlow()
        } else {
            emptyFlow()
        }

        // emitAll suspends until the chosen flow completes, so for the empty flow the call returns
        // at once.
        collector.emitAll(flow)
    }
}
