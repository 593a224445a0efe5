/*
 * Stores broadcasters in a DataStore that holds a protobuf set keyed by broadcast ID. Reads go
 * through one flow, and writes go through updateData transforms. Each transform copies the current
 * set into a builder, changes one entry and rebuilds the set.
 */
package com.qualcomm.qti.leaudio.auracast.data

import androidx.datastore.core.DataStore
import com.google.protobuf.ByteString
import com.qualcomm.qti.leaudio.auracast.PersistedBroadcaster
import com.qualcomm.qti.leaudio.auracast.PersistedBroadcasterSet
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class BroadcastersRepositoryImpl
@Inject
constructor(
    private val bcDataStore: DataStore<PersistedBroadcasterSet>
) : BroadcastersRepository {

    /**
     * Flow of persisted broadcaster sets; emits the default instance when reading fails with an IOException.
     */
    override val broadcastersFlow: Flow<PersistedBroadcasterSet> = bcDataStore.data.catch{ e ->
        if (e is IOException) {
            Timber.e("Error reading broadcasters.", e)
            emit(PersistedBroadcasterSet.getDefaultInstance())
        } else {
            // Any error other than an IOException is rethrown, so collectors still see it.
            throw e
        }
    }

    override suspend fun saveBroadcaster(broadcaster: Broadcast, name: String) {
        // putBroadcasters replaces any entry with the same broadcastId, so saving a broadcaster
        // again overwrites its stored name and address.
        bcDataStore.updateData { currentSet ->
            currentSet.toBuilder().putBroadcasters(broadcaster.broadcastId, PersistedBroadcaster.newBuilder()
                .setName(name)
                .setBroadcastId(ByteString.copyFrom(broadcaster.broadcastIdBytes))
                .setSourceAddressType(broadcaster.sourceAddressType.value)
                .setSourceAddress(ByteString.copyFrom(broadcaster.sourceAddress))
                .setSourceAddressAdvSid(broadcaster.sourceAdvSid)
                .build()).build()
        }
    }

    override suspend fun removeBroadcaster(broadcast: Broadcast) {
        // If the set has no entry for this ID, the set is stored unchanged.
        bcDataStore.updateData { currentSet ->
            currentSet.toBuilder().removeBroadcasters(broadcast.broadcastId).build()
        }
    }

}
