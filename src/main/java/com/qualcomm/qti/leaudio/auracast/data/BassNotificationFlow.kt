/*
 * Wraps a notification flow so that each collection decodes its items through a new
 * BassNotificationCollector that shares the same repo; nothing runs until collected.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BassNotificationFlow(
    private val upstream: Flow<GattResponse.Notification>,
    private val repo: CastDeviceRepoImpl,
) : Flow<Broadcast.Added?> {
    override suspend fun collect(collector: FlowCollector<Broadcast.Added?>) {
        upstream.collect(BassNotificationCollector(collector, repo))
    }
}
