/*
 * Cold flow that turns each upstream connection state into a firmware revision string by reading
 * it through the repository.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareRevisionFlow(
    private val upstream: Flow<ConnectionState>,
    private val repository: DeviceInfoRepositoryImpl
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each read runs inside upstream's emit, so the next state is handled only after the read
        // finishes.
        upstream.collect(FirmwareRevisionCollector(collector, repository))
    }
}
