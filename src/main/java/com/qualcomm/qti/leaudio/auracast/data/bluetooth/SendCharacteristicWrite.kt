package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import java.util.UUID

/**
 * Passes the result of a characteristic write to the operation channel.
 */
internal suspend fun GattConnectionImpl.sendCharacteristicWrite(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    status: AttStatus
) {
    // A write response carries only the UUIDs and status, and is lost when the channel is null.
    operationChannel?.send(
        GattResponse.Write(
            serviceUuid,
            characteristicUuid,
            status
        )
    )
}
