package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import java.util.UUID

/**
 * Passes the result of a characteristic read to the operation channel.
 */
internal suspend fun GattConnectionImpl.sendCharacteristicRead2(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    value: ByteArray,
    status: AttStatus
) {
    // Same as sendCharacteristicRead: a null channel drops the value and status without error.
    operationChannel?.send(
        GattResponse.Read(
            serviceUuid,
            characteristicUuid,
            value,
            status
        )
    )
}
