/*
 * Wraps each broadcast map it receives in a BassState and passes it to the wrapped collector.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

class BassStateMapCollector(private val collector: FlowCollector<BassState>): FlowCollector<Map<String, Broadcast.Added>> {
    override suspend fun emit(value: Map<String, Broadcast.Added>) = collector.emit(BassState(value))
}
