/*
 * Wraps one characteristic write, with its write type and payload, as a function on a
 * BluetoothGatt that reports whether the write started. On Android 13 and later it passes the
 * value straight to the stack. On older releases it uses the deprecated path, which first stores
 * the type and value on the characteristic.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothStatusCodes
import android.os.Build

import com.qualcomm.qti.leaudio.auracast.HexFormatter

import timber.log.Timber

/** Action that requests write of a specific characteristic. */
internal class WriteCharacteristicAction(
    private val characteristic: BluetoothGattCharacteristic,
    private val writeType: WriteType,
    private val value: ByteArray
) : (BluetoothGatt) -> Boolean {
    override fun invoke(gatt: BluetoothGatt): Boolean {
        Timber.d("Write characteristic: %s, type = %s, value = %s", characteristic.uuid, writeType, HexFormatter(value))
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val status = gatt.writeCharacteristic(characteristic, value, writeType.value)
            Timber.d("Write characteristic: %s, status = %s", characteristic.uuid, status)
            // This API returns a status code, so any code other than SUCCESS becomes false and
            // both branches give the same boolean meaning.
            status == BluetoothStatusCodes.SUCCESS
        } else {
            // The older call reads the write type and payload from the characteristic object, so
            // both must be set before writeCharacteristic runs.
            characteristic.writeType = writeType.value
            @Suppress("DEPRECATION")
            characteristic.value = value
            val started = gatt.writeCharacteristic(characteristic)
            Timber.d("Write characteristic: %s, started = %s", characteristic.uuid, started)
            started
        }
    }
}
