package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * Passes the result of the service discovery to the operation channel.
 */
internal suspend fun GattConnectionImpl.sendServicesDiscovered(status: AttStatus) {
    // Discovery reports only a status, and without an operation channel the result is dropped.
    operationChannel?.send(
        GattResponse.Services(
            status
        )
    )
}
