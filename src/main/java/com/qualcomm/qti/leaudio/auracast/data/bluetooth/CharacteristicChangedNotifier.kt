/*
 * Wraps the given service UUID, characteristic UUID and value into one notification, and emits it
 * to the connection's notifications when invoked.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import java.util.UUID

internal class CharacteristicChangedNotifier(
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
