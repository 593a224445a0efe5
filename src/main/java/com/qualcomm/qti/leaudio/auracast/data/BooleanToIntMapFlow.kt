/*
 * Turns a Boolean flow into an Int flow by sending collection through BooleanToIntMapCollector.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanToIntMapFlow(private val flow: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = flow.collect(BooleanToIntMapCollector(collector))
}
