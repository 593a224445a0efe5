package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

class BassStateMapCollector(private val collector: FlowCollector<BassState>): FlowCollector<Map<*, *>> {
    /**
     * One BassState per upstream map; nothing is dropped or merged.
     */
    override suspend fun emit(value: Map<*, *>) = collector.emit(BassState(value))
}
