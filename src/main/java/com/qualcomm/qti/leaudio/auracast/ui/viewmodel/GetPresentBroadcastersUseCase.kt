/*
 * Builds one shared list of the broadcasts to show, from the Bluetooth connection state plus the
 * broadcasts found by scanning and those reported over BASS. All three flows feed
 * combineTransform, which re-emits on any change. The result is held as a StateFlow in the
 * application scope, and invoke hands out that same flow.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo
import com.qualcomm.qti.leaudio.auracast.data.Broadcast
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.di.ApplicationScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class GetPresentBroadcastersUseCase @Inject constructor(
    bluetoothRepo: BluetoothRepo,
    castDeviceRepo: CastDeviceRepo,
    @ApplicationScope private val scope: CoroutineScope
) {

    /**
     * Sharing stops 1000 ms after the last collector leaves, so a quick resubscribe reuses the
     * running upstream; until the first emission it reads as an empty list.
     */
    private val broadcasts: StateFlow<List<Broadcast>> = combineTransform(
        bluetoothRepo.connectionState, castDeviceRepo.scanNotifications,
        castDeviceRepo.bassNotifications
    ) { state, scanned, bass ->
        Timber.i("scannedBroadcasts(2): state = %s, scanned = %s, bass = %s", state, scanned.size, bass.size)
        // Any state other than Connected yields an empty list, even when the scan or BASS lists
        // still hold entries.
        if (state !is ConnectionState.Connected) {
            emit(listOf())
        } else {
            // Scanned broadcasts keyed by id, overridden by the ones already added via BASS
            emit((scanned.associateBy { it.broadcastId }+bass).values.toList())
        }
    }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(1000),
        initialValue = emptyList()
    )

    /**
     * Every call returns the same StateFlow instance, so all callers share one upstream
     * collection.
     */
    operator fun invoke(): StateFlow<List<Broadcast>> = broadcasts
}
