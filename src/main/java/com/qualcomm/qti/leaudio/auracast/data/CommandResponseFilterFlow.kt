/*
 * Wraps an upstream response flow so that each collection routes values through
 * CommandResponseFilterCollector, which emits only Errors and non-scan Acks.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommandResponseFilterFlow(
    private val upstream: Flow<AuracastCommandResponse>,
) : Flow<AuracastCommandResponse> {
    override suspend fun collect(collector: FlowCollector<AuracastCommandResponse>) {
        upstream.collect(CommandResponseFilterCollector(collector))
    }
}
