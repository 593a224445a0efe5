/*
 * On each decoded broadcast, rebuilds the map of receiver-state slots from the two GBSS
 * receiver-state characteristics, re-reading both when the incoming index looks out of order. Each
 * slot is decoded and keyed by broadcast ID, and it keeps the syncing flag from the repo's
 * existing bassNotifications entry until PA sync is reached. The repo's notificationIndex then
 * moves to the highest slot index before the map is emitted.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class BassSlotCollector(
    private val collector: FlowCollector<Map<String, Broadcast.Added>>,
    private val repo: CastDeviceRepoImpl,
) : FlowCollector<Broadcast.Added> {

    override suspend fun emit(value: Broadcast.Added): Unit = with (repo) {
        val characteristic = bluetoothRepo.getAllCharacteristics(
            Services.GBSS.uuid,
            Services.GBSS.characteristics.GbssReceiverState.uuid,
        )
        // Slots are taken by position, so fewer than two characteristics yields an empty map and
        // leaves notificationIndex unchanged.
        if (characteristic.size < 2) {
            Timber.i("BASS: Missing bass characteristic")
            collector.emit(emptyMap())
            return
        }

        // an index that went back, or jumped too far ahead, means the cached slots may be stale
        val outOfOrder = if (value.indexNumber < notificationIndex) {
            // For example, with notificationIndex 10, index 5 is out of order (gap 5); with
            // notificationIndex 250, index 5 is not (gap 245); going forward, 10 to 140 is out of
            // order (gap 130).
            notificationIndex - value.indexNumber < 128
        } else {
            value.indexNumber - notificationIndex > 128
        }

        if (outOfOrder) {
            bluetoothRepo.readCharacteristic(characteristic[0])
            bluetoothRepo.readCharacteristic(characteristic[1])
        }

        val slot1 = characteristic[0].value
        val slot2 = characteristic[1].value

        val slots = mutableMapOf<String, Broadcast.Added>()

        fun addSlot(bytes: ByteArray, format: String) {
            repo.deserializeBassNotification(bytes)?.let { added ->
                val existing = bassNotifications.value.map[added.broadcastId]
                val syncing = existing?.syncState?.let { it.syncing } ?: false

                val broadcast = added.copyWith(
                    syncState = added.syncState.copy(
                        // keep the syncing flag only until the source reports PA sync
                        syncing = syncing && (added.syncState.paSyncState != PASyncState.SYNCED_TO_PA),
                    )
                )

                slots[broadcast.broadcastId] = broadcast

                Timber.d(format, broadcast.indexNumber)
            }
        }

        slot1?.let { addSlot(it, "Slot1 index %d") }
        slot2?.let { addSlot(it, "Slot2 index %d") }

        // If neither slot decodes, the index resets to 0.
        notificationIndex = slots.values.maxOfOrNull { it.indexNumber } ?: 0

        Timber.i("BASS: Bass update %s", slots.toString())

        collector.emit(slots)
    }
}
