package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import java.util.UUID

internal class CharacteristicChangedNotifierAlt(
    private val impl: GattConnectionImpl,
    private val serviceUuid: UUID,
    private val characteristicUuid: UUID,
    private val value: ByteArray
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        GattResponse.Notification(
            service = serviceUuid, characteristic = characteristicUuid, value = value
        ).let {
            impl.notifications.emit(it)
        }
    }
}
