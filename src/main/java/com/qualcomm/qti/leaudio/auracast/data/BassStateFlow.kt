/*
 * Adapts a flow of slot maps into BassNotificationEvent.State events by collecting upstream
 * through a new BassStateCollector for each downstream collector.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BassStateFlow(
    private val upstream: Flow<Map<String, Broadcast.Added>>
) : Flow<CastDeviceRepoImpl.BassNotificationEvent.State> {
    override suspend fun collect(collector: FlowCollector<CastDeviceRepoImpl.BassNotificationEvent.State>) {
        upstream.collect(BassStateCollector(collector))
    }

}
