/*
 * Waits on the connection's operation channel for its next connected or disconnected state.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first

internal class ConnectResultReceiver(private val impl: GattConnectionImpl) :
    suspend () -> GattResponse? {

    /**
     * Earlier responses are taken off the channel and dropped, and the result is null when there
     * is no channel.
     */
    override suspend operator fun invoke(): GattResponse? =
        impl.operationChannel?.receiveAsFlow()?.first { ConnectionStateMatcher(it) }
}
