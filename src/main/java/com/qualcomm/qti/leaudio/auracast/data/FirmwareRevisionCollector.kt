/*
 * Answers every connection state it receives, whatever its kind, with a fresh firmware read,
 * emitting an empty string when the read returns null.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

class FirmwareRevisionCollector(
    private val downstream: FlowCollector<String>,
    private val repository: DeviceInfoRepositoryImpl
): FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        downstream.emit(repository.readFirmwareVersion()?:"")
    }
}
