/*
 * Turns the extras of Bluetooth bond broadcasts into values: getDevice reads the device the intent
 * is about, and getBondState maps the platform's integer bond states to Bond.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Intent

/**
 * Bond state of a Bluetooth device.
 */
enum class Bond {
    NONE,
    BONDING,
    BONDED
}

/**
 * The device a Bluetooth broadcast is about, if the intent names one.
 */
fun Intent.getDevice(): BluetoothDevice? =
    getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)

/**
 * The bond state in the given extra, or null when the extra holds no known state.
 */
fun Intent.getBondState(extra: String): Bond? = when (getIntExtra(extra, BluetoothDevice.ERROR)) {
    // A missing extra reads as BluetoothDevice.ERROR, which no branch matches, so it yields null,
    // as any unknown state does.
    BluetoothDevice.BOND_NONE -> Bond.NONE
    BluetoothDevice.BOND_BONDING -> Bond.BONDING
    BluetoothDevice.BOND_BONDED -> Bond.BONDED
    else -> null
}
