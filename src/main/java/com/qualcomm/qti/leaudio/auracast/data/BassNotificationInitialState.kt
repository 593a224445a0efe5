package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Gives collectors a map before any State or Update arrives.
 */
internal suspend fun FlowCollector<Map<String, Broadcast.Added>>.emitInitialBassState() {
  // No state yet, emit empty map
  emit(emptyMap())
}
