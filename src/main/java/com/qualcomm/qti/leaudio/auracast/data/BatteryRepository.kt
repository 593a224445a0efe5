/*
 * Exposes a battery level as an Int StateFlow for observers.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.StateFlow

interface BatteryRepository {
    val batteryLevel: StateFlow<Int>
}
