/*
 * Turns scan notification events into the current list of broadcasts, keeping state in two maps
 * owned by the repo, both keyed by broadcastId.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepoImpl.ScanNotificationEvent
import kotlinx.coroutines.flow.FlowCollector

class ScanNotificationBroadcastsCollector(
    private val downstream: FlowCollector<List<Broadcast>>,
    private val repo: CastDeviceRepoImpl,
) : FlowCollector<ScanNotificationEvent> {
    override suspend fun emit(value: ScanNotificationEvent) {
        val result =
            when (value) {
                is ScanNotificationEvent.Clear -> {
                    repo.broadcasts.clear()
                    repo.previouslyDiscoveredBroadcasts.clear()
                    listOf<Broadcast>()
                }
                is ScanNotificationEvent.Update -> {
                    // Writing to both maps marks the broadcast as seen since the last stale clear,
                    // and a repeated broadcastId overwrites the earlier notification.
                    repo.previouslyDiscoveredBroadcasts[value.notification.broadcastId] = value.notification
                    repo.broadcasts[value.notification.broadcastId] = value.notification
                    repo.broadcasts.values.toList()
                }
                is ScanNotificationEvent.ClearStaleResults -> {
                    // Keep only the broadcasts seen since the last clear
                    repo.broadcasts.clear()
                    // Example: broadcasts holds A and B, but only B was updated since the last
                    // stale clear, so the emitted list is [B].
                    repo.broadcasts.putAll(repo.previouslyDiscoveredBroadcasts)
                    repo.previouslyDiscoveredBroadcasts.clear()
                    repo.broadcasts.values.toList()
                }
            }
        // Every event, including Clear, emits a new list rather than the repo's live map.
        downstream.emit(result)
    }
}
