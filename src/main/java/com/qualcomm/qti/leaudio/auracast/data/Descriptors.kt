/*
 * Holds the Bluetooth Client Characteristic Configuration descriptor UUID as a GattUuid.
 */
package com.qualcomm.qti.leaudio.auracast.data

import java.util.UUID

object Descriptors {

    object ClientCharacteristicConfiguration : GattUuid(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
}
