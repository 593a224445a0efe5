/*
 * Enumerates whether Bluetooth is available, unsupported, disabled or in an unknown state.
 */
package com.qualcomm.qti.leaudio.auracast.data

enum class BluetoothAvailability {
    AVAILABLE,
    NOT_SUPPORTED,
    DISABLED,
    UNKNOWN
}
