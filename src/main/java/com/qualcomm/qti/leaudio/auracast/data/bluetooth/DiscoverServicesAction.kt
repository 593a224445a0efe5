/*
 * Starts GATT service discovery on the given connection, logs the attempt and returns whether it
 * started.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothGatt
import timber.log.Timber

internal object DiscoverServicesAction : Function1<BluetoothGatt, Boolean> {

    override operator fun invoke(gatt: BluetoothGatt): Boolean {
        Timber.d("Discover services")
        // True only means discovery began, because the services themselves arrive later through
        // the GATT callback.
        val started = gatt.discoverServices()
        Timber.d("Discover services started: $started")
        return started
    }
}
