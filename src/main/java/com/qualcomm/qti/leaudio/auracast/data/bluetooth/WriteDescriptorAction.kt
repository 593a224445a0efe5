/*
 * Wraps one descriptor write as a function on a BluetoothGatt that reports whether the write
 * started. It logs the descriptor together with its characteristic and service. On Android 13 and
 * later the payload goes straight to the stack; on older releases it is stored on the descriptor
 * first.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothStatusCodes
import android.os.Build

import com.qualcomm.qti.leaudio.auracast.HexFormatter

import timber.log.Timber

/** Action that requests write of a specific descriptor. */
internal class WriteDescriptorAction(
    private val descriptor: BluetoothGattDescriptor,
    private val value: ByteArray
) : (BluetoothGatt) -> Boolean {
    override fun invoke(gatt: BluetoothGatt): Boolean {
        Timber.d(
            "Write descriptor: %s, characteristic = %s, service = %s, value = %s",
            descriptor.uuid,
            descriptor.characteristic.uuid,
            descriptor.characteristic.service.uuid,
            HexFormatter(value)
        )
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val status = gatt.writeDescriptor(descriptor, value)
            Timber.d("Write descriptor: %s, status = %s", descriptor.uuid, status)
            // Any status other than SUCCESS maps to false, which matches the boolean from the
            // older branch.
            status == BluetoothStatusCodes.SUCCESS
        } else {
            // This must be set before writeDescriptor, which sends the value the descriptor holds.
            @Suppress("DEPRECATION")
            descriptor.value = value
            val started = gatt.writeDescriptor(descriptor)
            Timber.d("Write descriptor: %s, started = %s", descriptor.uuid, started)
            started
        }
    }
}
