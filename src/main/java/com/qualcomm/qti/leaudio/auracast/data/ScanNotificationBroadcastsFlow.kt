/*
 * Adapts a flow of scan notification events into a flow of broadcast lists, and each collection
 * creates a new collector that reads and writes the repo's shared maps.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepoImpl.ScanNotificationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanNotificationBroadcastsFlow(
    private val upstream: Flow<ScanNotificationEvent>,
    private val repo: CastDeviceRepoImpl,
) : Flow<List<Broadcast>> {
    override suspend fun collect(collector: FlowCollector<List<Broadcast>>) =
        upstream.collect(
            ScanNotificationBroadcastsCollector(collector, repo),
        )
}
