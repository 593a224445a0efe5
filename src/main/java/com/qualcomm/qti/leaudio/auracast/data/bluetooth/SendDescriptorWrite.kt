package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import java.util.UUID

/**
 * Passes the result of a descriptor write to the operation channel.
 */
internal suspend fun GattConnectionImpl.sendDescriptorWrite(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    descriptorUuid: UUID,
    status: AttStatus
) {
    // A descriptor write result carries three UUIDs, and nothing is sent while the operation
    // channel is null.
    operationChannel?.send(
        GattResponse.WriteDescriptor(
            serviceUuid,
            characteristicUuid,
            descriptorUuid,
            status
        )
    )
}
