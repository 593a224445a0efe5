/*
 * Maps a raw ATT status from a GATT callback to an AttStatus, so callers test one object for
 * success instead of comparing integers.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothGatt

/**
 * Status of an ATT operation as the GATT callbacks report it.
 */
sealed class AttStatus private constructor(value: Int, override val details: String = "") :
    GattStatus(value) {
    /** {@inheritDoc}. */
    override val prefix: String = "AttStatus"

    object ANDROID_SUCCESS : AttStatus(BluetoothGatt.GATT_SUCCESS)

    /**
     * Holds any value other than success.
     */
    class Other(value: Int) : AttStatus(value)

    companion object {
        /**
         * Example: GATT_SUCCESS gives the single ANDROID_SUCCESS object; any other code, such as
         * 133, gives a new Other each call that holds that number.
         */
        fun valueOf(value: Int): AttStatus = when (value) {
            ANDROID_SUCCESS.value -> ANDROID_SUCCESS
            else -> Other(value)
        }
    }
}
