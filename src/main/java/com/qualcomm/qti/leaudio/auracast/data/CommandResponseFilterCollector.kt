/*
 * Filters command responses for a downstream collector: every Error passes, an Ack passes unless
 * its command is StartScan or StopScan, and any other response is dropped.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

class CommandResponseFilterCollector(
    private val downstream: FlowCollector<AuracastCommandResponse>,
) : FlowCollector<AuracastCommandResponse> {
    override suspend fun emit(value: AuracastCommandResponse) {
        when (value) {
            is AuracastCommandResponse.Error -> true // Report All Errors
            is AuracastCommandResponse.Ack -> // Pass Acks for all commands except start/stop scan.
                !(value.command is AuracastCommand.StartScan || value.command is AuracastCommand.StopScan)
            else -> false
        }.also {
            // The when yields a keep flag, and a dropped response is consumed without any
            // emission.
            if (it) downstream.emit(value)
        }
    }
}
