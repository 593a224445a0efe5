/*
 * Wraps a read of one characteristic as a function on a BluetoothGatt, which reports only whether
 * the stack started the read.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import timber.log.Timber

/** Action that requests read of a specific characteristic. */
internal class ReadCharacteristicAction(
    private val characteristic: BluetoothGattCharacteristic
) : (BluetoothGatt) -> Boolean {
    override fun invoke(gatt: BluetoothGatt): Boolean {
        Timber.d("Read characteristic: %s", characteristic.uuid)
        // True means only that the request was queued; the value arrives later through the GATT
        // callback.
        val started = gatt.readCharacteristic(characteristic)
        Timber.d("Read characteristic: %s, started = %s", characteristic.uuid, started)
        return started
    }
}
