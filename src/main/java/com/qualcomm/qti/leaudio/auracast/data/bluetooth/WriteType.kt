/*
 * Wraps BluetoothGattCharacteristic write type constants; value is the integer handed to the
 * platform when writing.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothGattCharacteristic

enum class WriteType(val value: Int) {
    DEFAULT(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT),
    NO_RESPONSE(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE),
    SIGNED(BluetoothGattCharacteristic.WRITE_TYPE_SIGNED),
}
