/*
 * Starts a broadcast scan on the repository each time a Connected state is collected. Every other
 * connection state is ignored.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val repo: CastDeviceRepoImpl
) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        if (value is ConnectionState.Connected) {
            repo.startBroadcastScan()
        }
    }
}
