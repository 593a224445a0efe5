package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.SharedFlow

/**
 * Commands go in through submit; their results come out on responseFlow.
 */
interface AuracastCommandQueue {
    val responseFlow: SharedFlow<AuracastCommandResponse>
    val isBusy: Boolean
    fun submit(command: AuracastCommand)
    suspend fun run()
}
