/*
 * Maps persisted broadcaster records from BroadcastersRepository into a StateFlow of name and
 * Broadcast.NotPresent pairs, held in the application scope. Each repository emission re-maps
 * every stored entry.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import com.qualcomm.qti.leaudio.auracast.data.Broadcast
import com.qualcomm.qti.leaudio.auracast.data.BroadcastSubgroup
import com.qualcomm.qti.leaudio.auracast.data.BroadcastersRepository
import com.qualcomm.qti.leaudio.auracast.data.SourceAddressType
import com.qualcomm.qti.leaudio.auracast.di.ApplicationScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

class GetPersistedBroadcastersUseCase @Inject constructor(
    broadcastersRepository: BroadcastersRepository,
    @ApplicationScope private val scope: CoroutineScope,
) {

    /**
     * stateIn keeps upstream collection alive while subscribers exist and for 1000 ms after the
     * last leaves, so quick resubscriptions reuse it; before the first mapping, subscribers see
     * emptyList().
     */
    private val broadcasts = broadcastersRepository.broadcastersFlow.transform { broadcasterSet ->
        emit(broadcasterSet.broadcastersMap.values.map {
            // An unrecognised address type integer falls back to RFU instead of dropping the
            // entry. Subgroups are not restored here, so each entry gets an empty array.
            Pair<BroadcastName, Broadcast>(
                BroadcastName(it.name),
                Broadcast.NotPresent(
                    it.broadcastId.toByteArray(),
                    SourceAddressType.fromInt(it.sourceAddressType) ?: SourceAddressType.RFU,
                    it.sourceAddress.toByteArray(),
                    it.sourceAddressAdvSid,
                    emptyArray<BroadcastSubgroup>(),
                )
            )
        })
    }.stateIn(scope, SharingStarted.WhileSubscribed(1000L), emptyList())

    /**
     * Every call returns the same shared StateFlow instead of building a new flow.
     */
    operator fun invoke(): StateFlow<List<Pair<BroadcastName, Broadcast>>> = broadcasts
}
