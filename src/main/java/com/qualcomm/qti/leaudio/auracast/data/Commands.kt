package com.qualcomm.qti.leaudio.auracast.data

/**
 * Opcode values; parse matches a response's first byte against these.
 */
object Commands {

    const val START_SCAN: Byte = 0x00

    const val STOP_SCAN: Byte = 0x01

    const val ADD_SOURCE: Byte = 0x02

    const val MODIFY_SOURCE: Byte = 0x03

    const val BROADCAST_SOURCE_CODE: Byte = 0x04

    const val REMOVE_SOURCE: Byte = 0x05
}
