package com.qualcomm.qti.leaudio.auracast.data

/**
 * The map is wrapped without a separate object unless the value gets boxed.
 */
@JvmInline
value class BassState(val state: Map<String, Broadcast.Added>)
