/*
 * Wraps a downstream collector so that only notifications whose service and characteristic UUIDs
 * both match the given pair reach it.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val service: UUID,
    private val characteristic: UUID
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a Notification, and anything else throws ClassCastException
        // here.
        value as GattResponse.Notification
        if (value.service == service && value.characteristic == characteristic) {
            collector.emit(value)
        }
    }
}
