/*
 * Turns each Boolean from the source into an Int before passing it on: false becomes 2 and true
 * becomes 1.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

class BooleanToIntMapCollector(private val collector: FlowCollector<Int>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) =
        collector.emit(
            when (value) {
                false -> 2
                true -> 1
            }
        )
}
