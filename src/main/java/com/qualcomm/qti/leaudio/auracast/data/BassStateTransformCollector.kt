package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

// Emits the first broadcast that needs a (new) broadcast code, if any.
class BassStateTransformCollector(private val collector: FlowCollector<Pair<String, BigEncryption>>) : FlowCollector<BassState> {
    override suspend fun emit(value: BassState) {
        // Of several matches, only the first in map order is emitted.
        value.value
            .filter { (_, state) ->
                state.syncState.bigEncryption == BigEncryption.BROADCAST_CODE_REQUIRED ||
                    state.syncState.bigEncryption == BigEncryption.BAD_CODE
            }
            .mapValues { (_, state) ->
                val id = state.broadcastId
                val pending = state.syncState.bigEncryption
                id to pending
            }
            .values
            .firstOrNull()
            ?.let { tuple -> collector.emit(tuple) }
    }
}
