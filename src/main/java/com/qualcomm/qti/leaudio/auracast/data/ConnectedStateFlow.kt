/*
 * Cold flow that sends its upstream connection states through ConnectedStateCollector, so
 * collectors receive only Connected states.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedStateFlow(
    private val upstream: Flow<ConnectionState>
) : Flow<ConnectionState> {

    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        // Each collection gets its own filter, so separate collectors share no state.
        upstream.collect(ConnectedStateCollector(collector))
    }
}
