/*
 * Invoking this runner calls run on the repo's commandQueue, with the repo as receiver.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.CoroutineScope

internal class CommandQueueRunner(private val repo: CastDeviceRepoImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(repo) {
            commandQueue.run()
        }
    }
}
