/*
 * Each call collects the whole BassState flow through BassStateTransformCollector, which passes on
 * at most one pair for each state.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BassStateTransform(private val flow: Flow<BassState>) {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, BigEncryption>>) = flow.collect(BassStateTransformCollector(collector))
}
