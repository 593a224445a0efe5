/*
 * Passes only Connected states on to the wrapped collector; any other connection state is dropped
 * without being buffered or reported.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedStateCollector(
    private val downstream: FlowCollector<ConnectionState>
) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        when (value) {
            is ConnectionState.Connected -> downstream.emit(value)
            else -> Unit
        }

    }
}
