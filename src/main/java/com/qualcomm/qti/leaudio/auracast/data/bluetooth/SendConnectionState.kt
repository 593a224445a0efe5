package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * Updates the connection state.
 */
internal suspend fun GattConnectionImpl.sendConnectionState(state: GattResponse.ConnectionState) {
    // The state is stored before any send, so it is updated even while the send suspends.
    _connectionState.value = state

    // Without a gatt instance, connected/disconnected states are also sent into the queue.
    if (gatt == null && (state is GattResponse.ConnectionState.Connected ||
                state is GattResponse.ConnectionState.Disconnected)
    ) {
        operationChannel?.send(state)
    }
}
