/*
 * Wraps a string-keyed map of added broadcasts; map and value both expose it.
 */
package com.qualcomm.qti.leaudio.auracast.data

@JvmInline
value class BassState(val state: Map<String, Broadcast.Added>) : Map<String, Broadcast.Added> by state {
    val map: Map<String, Broadcast.Added> get() = state
    val value: Map<String, Broadcast.Added> get() = state
}
