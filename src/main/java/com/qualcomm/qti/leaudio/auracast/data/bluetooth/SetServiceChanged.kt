package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * Marks that the GATT server changed its services.
 */
internal fun GattConnectionImpl.setServiceChanged() {
    // The flag is only ever set true here, and repeated calls leave it true.
    _serviceChanged.value = true
}
