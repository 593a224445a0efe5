/*
 * Renders optional bytes as "0x" plus spaced hex, or "null".
 */
package com.qualcomm.qti.leaudio.auracast

class HexFormatter(private val bytes: ByteArray?) {
    override fun toString(): String = bytes?.let { "0x" + it.toHex() } ?: "null"
}
