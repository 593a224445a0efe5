package com.qualcomm.qti.leaudio.auracast.data

import java.util.UUID

/**
 * A GATT service, characteristic or descriptor, known by its UUID.
 */
open class GattUuid(val uuid: UUID)
