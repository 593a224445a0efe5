package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.PersistedBroadcasterSet
import kotlinx.coroutines.flow.Flow

interface BroadcastersRepository {

    /**
     * Stores the broadcast together with the given name.
     */
    suspend fun saveBroadcaster(broadcaster: Broadcast, name: String)
    suspend fun removeBroadcaster(broadcast: Broadcast)

    val broadcastersFlow: Flow<PersistedBroadcasterSet>
}
