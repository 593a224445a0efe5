package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import java.util.UUID

/**
 * Passes the result of a characteristic read to the operation channel.
 */
internal suspend fun GattConnectionImpl.sendCharacteristicRead(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    value: ByteArray,
    status: AttStatus
) {
    // With no operation channel the read result is dropped; otherwise send may suspend the caller.
    operationChannel?.send(
        GattResponse.Read(
            serviceUuid,
            characteristicUuid,
            value,
            status
        )
    )
}
