/*
 * Pairs an integer id with a string code; equality compares both fields.
 */
package com.qualcomm.qti.leaudio.auracast.data

data class IdCodes(
    val id: Int,
    val code: String
)
