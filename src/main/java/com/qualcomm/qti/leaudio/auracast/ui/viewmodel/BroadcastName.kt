/*
 * Wraps a name string in a value class, inlined where possible.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

@JvmInline
value class BroadcastName(val name: String)
