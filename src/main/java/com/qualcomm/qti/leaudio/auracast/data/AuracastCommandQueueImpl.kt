/*
 * Runs submitted commands one at a time. submit buffers each command in an unbounded channel, and
 * run drains the channel in order, executing each command and emitting its response to
 * responseFlow. Nothing executes until some coroutine calls run.
 */
package com.qualcomm.qti.leaudio.auracast.data

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class AuracastCommandQueueImpl : AuracastCommandQueue {

    private val commandQueue: Channel<AuracastCommand> = Channel(Channel.UNLIMITED)
    /**
     * There is no replay or buffer, so a response emitted while nobody collects is lost, and emit
     * waits for slow collectors.
     */
    private val _responseFlow: MutableSharedFlow<AuracastCommandResponse> = MutableSharedFlow()
    private val isExecuting: AtomicBoolean = AtomicBoolean(false)

    override val responseFlow: SharedFlow<AuracastCommandResponse> = _responseFlow.asSharedFlow()
    override val isBusy: Boolean
        get() = !commandQueue.isEmpty || isExecuting.get()


    override fun submit(command: AuracastCommand) {
        Timber.i("Submitted $command")
        commandQueue.trySend(command)
    }

    // Keep queue processing method to get commands from queue, and return responses
    override suspend fun run() {
        for (command in commandQueue) {
            isExecuting.set(true)
            val commandResponse = command.execute()
            this._responseFlow.emit(commandResponse)
            isExecuting.set(false)
        }
    }
}
