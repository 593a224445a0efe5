/*
 * Turns each BASS notification event into a complete broadcast map: a full State snapshot passes
 * through as is, while a single Update is merged into the repository's current map before the
 * result is emitted downstream.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepoImpl.BassNotificationEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector which transforms State/Update into full Map.
 */
internal class BassNotificationMapCollector(
  private val downstream: FlowCollector<Map<String, Broadcast.Added>>,
  private val repo: CastDeviceRepoImpl,
) : FlowCollector<BassNotificationEvent> {
  override suspend fun emit(value: BassNotificationEvent) {
    val map = when (value) {
      is BassNotificationEvent.State -> value.state
      is BassNotificationEvent.Update -> {
        // An Update carries one broadcast only, so the rest of the map is read from whatever the
        // repository holds at the moment of emission.
        val current = repo.bassNotifications.value.value.toMutableMap()
        val addedMsg = value.notification
        // Keyed by broadcastId: current {A} plus update B gives {A, B}, while a second update for
        // A replaces the old A entry.
        current[addedMsg.broadcastId] = addedMsg
        current.toMap()
      }
    }
    downstream.emit(map)
  }
}
