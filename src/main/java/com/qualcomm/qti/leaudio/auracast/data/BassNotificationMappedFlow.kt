/*
 * Cold flow adapter: every collect subscribes to the upstream event flow through a fresh
 * BassNotificationMapCollector, so each collector receives whole broadcast maps rather than single
 * events.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepoImpl.BassNotificationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BassNotificationMappedFlow(
  private val upstream: Flow<BassNotificationEvent>,
  private val repo: CastDeviceRepoImpl,
) : Flow<Map<String, Broadcast.Added>> {
  override suspend fun collect(collector: FlowCollector<Map<String, Broadcast.Added>>) {
    upstream.collect(
      BassNotificationMapCollector(collector, repo)
    )
  }
}
