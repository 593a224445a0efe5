/*
 * Declares storage for broadcasters: saving one under a name, removing one, and a Flow that emits
 * the persisted set.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.PersistedBroadcasterSet
import kotlinx.coroutines.flow.Flow

private const val TAG = "BroadcastersRepo"

/**
 * Broadcasters repository
 */
interface BroadcastersRepository {

    suspend fun saveBroadcaster(broadcaster: Broadcast, name: String)
    suspend fun removeBroadcaster(broadcast: Broadcast)

    val broadcastersFlow: Flow<PersistedBroadcasterSet>
}
