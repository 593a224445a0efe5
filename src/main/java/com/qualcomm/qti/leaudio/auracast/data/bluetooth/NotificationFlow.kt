/*
 * Passes through only the source notifications for one service and characteristic, by wrapping
 * each collector in a NotificationFilterCollector.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationFlow(
    private val source: Flow<GattResponse.Notification>,
    private val service: UUID,
    private val characteristic: UUID
) : Flow<GattResponse.Notification> {

    override suspend fun collect(collector: FlowCollector<GattResponse.Notification>) {
        // The filter is built for each collection, so every collector collects the source
        // separately through its own filter.
        source.collect(NotificationFilterCollector(collector, service, characteristic))
    }
}
