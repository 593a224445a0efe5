/*
 * Exposes a firmware revision string as a StateFlow, so observers always read the latest value.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.StateFlow

interface DeviceInfoRepository {

    val firmwareRevision: StateFlow<String>
}
