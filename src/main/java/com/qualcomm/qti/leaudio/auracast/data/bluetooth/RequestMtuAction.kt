/*
 * Asks the peer for an MTU of MTU_MAX (512) bytes and returns whether the request started; the
 * agreed size arrives later.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothGatt

import timber.log.Timber

/** Action that requests a MTU change. */
internal object RequestMtuAction : (BluetoothGatt) -> Boolean {
    override fun invoke(gatt: BluetoothGatt): Boolean {
        Timber.d("Request MTU")
        val started = gatt.requestMtu(MTU_MAX)
        Timber.d("Request MTU started: %s", started)
        return started
    }
}
