package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

const val RESPONSE_TIMEOUT = 2000L

/**
 * AuracastCommandQueue acts as a passthrough interface for BLE commands. It allows for buffering of commands and executing them
 * in order.
 * Commands go in through submit; their results come out on responseFlow.
 */
interface AuracastCommandQueue {
    val responseFlow: SharedFlow<AuracastCommandResponse>
    val isBusy: Boolean
    fun submit(command: AuracastCommand)
    suspend fun run()
}

/**
 * Stops any ongoing audio syncs on the broadcaster
 * @param bassNotifications Notification containing BASS state
 * @param commandHandler Command handler for the broadcaster
 */
suspend fun stopPlayingSources(bassNotifications: StateFlow<BassState>, commandHandler: AuracastCommandHandler) {
    // Keeps only the entries where at least one subgroup is playing.
    val syncedSources = bassNotifications.value.state
        .filterValues { broadcast ->
            broadcast.subgroups.any { subgroup -> subgroup.isPlaying }
        }

    Timber.i("%s synced devices", syncedSources.size)

    // When nothing is playing, the handler is never called.
    if (syncedSources.isEmpty())
        return

    // Each playing source gets one modifyBroadcasterSource call with false and -1, in map
    // iteration order.
    for ((broadcastId, broadcaster) in syncedSources) {
        Timber.i("Queue remove BIS_Sync: for %s", broadcastId)
        commandHandler.modifyBroadcasterSource(broadcaster, false, -1)
    }
}
