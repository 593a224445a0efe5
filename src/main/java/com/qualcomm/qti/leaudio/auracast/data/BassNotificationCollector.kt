/*
 * Turns each raw GATT notification from an upstream flow into a decoded Broadcast.Added through
 * the repo and passes it downstream, logging its index next to the repo's current
 * notificationIndex.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class BassNotificationCollector(
    private val collector: FlowCollector<Broadcast.Added?>,
    private val repo: CastDeviceRepoImpl,
)  : FlowCollector<GattResponse.Notification> {
    override suspend fun emit(value: GattResponse.Notification) {
        val notification = repo.deserializeBassNotification(value.value)
        Timber.d(
            "Received notification with index: %d, currentIndex: %d",
            notification?.indexNumber,
            repo.notificationIndex,
        )
        // A notification that fails to decode is passed on as null, not dropped.
        collector.emit(notification)
    }
}
