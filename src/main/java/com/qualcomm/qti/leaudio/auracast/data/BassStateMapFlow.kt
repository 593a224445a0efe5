/*
 * Turns a flow of broadcast maps into a flow of BassState. Collecting it collects the source
 * through BassStateMapCollector.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BassStateMapFlow(private val flow: Flow<Map<String, Broadcast.Added>>) : Flow<BassState> {
    override suspend fun collect(collector: FlowCollector<BassState>) = flow.collect(BassStateMapCollector(collector))
}
