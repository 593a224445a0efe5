/*
 * Base for status codes rendered as prefix.Name(hex), with subclasses supplying the prefix and
 * optional details; the labels are built lazily on first use.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import com.qualcomm.qti.leaudio.auracast.toHex

abstract class GattStatus(val value: Int) {
    abstract val prefix: String
    val name: String = javaClass.simpleName
    val shortLabel: String by lazy { "$name(${toHex(value)})" }
    val label: String by lazy { "$prefix.$shortLabel" }
    abstract val details: String

    /**
     * Details appear only when asked for and non-empty.
     */
    fun message(detailed: Boolean): String =
        if (detailed && details.isNotEmpty()) "$label: $details" else label

    override fun toString(): String = label
}
