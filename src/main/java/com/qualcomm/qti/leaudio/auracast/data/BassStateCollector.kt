/*
 * Wraps each slot map from upstream in a BassNotificationEvent.State, one event per map, and
 * passes it to the downstream collector.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

internal class BassStateCollector(
    private val collector: FlowCollector<CastDeviceRepoImpl.BassNotificationEvent.State>
) : FlowCollector<Map<String, Broadcast.Added>> {
    override suspend fun emit(value: Map<String, Broadcast.Added>) {
        collector.emit(CastDeviceRepoImpl.BassNotificationEvent.State(value))
    }
}
