/*
 * Wraps a flow of decoded broadcasts so that each collection runs them through BassSlotCollector,
 * which emits one slot map per item.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BassSlotFlow(
    private val upstream: Flow<Broadcast.Added>,
    private val repo : CastDeviceRepoImpl,
) : Flow<Map<String, Broadcast.Added>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Broadcast.Added>>) {
        upstream.collect(BassSlotCollector(collector, repo))
    }
}
