package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * Model to flow Bluetooth device bond state (and previous state).
 */
internal data class BondState(val state: Bond, val previous: Bond)
