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

/**
 * Equals Commands.MODIFY_SOURCE, so a response with this opcode parses as ModifySource.
 */
const val BASS_MODIFY_SOURCE_OPCODE: Byte = 0x3

/**
 * Equals Commands.BROADCAST_SOURCE_CODE, so a response with this opcode parses as
 * SetBroadcastCode.
 */
const val BASS_SET_BROADCAST_CODE_OPCODE: Byte = 0x4


/**
 * Scanning is ongoing.
 */
const val GBSS_REPORT_SCANNING = 0x0000

/**
 * Scanning was stopped.
 */
const val GBSS_REPORT_STOPPED = 0x0001

/**
 * An error occurred with an operation on a remote device.
 */
const val GBSS_REPORT_ERROR_TYPE = 0x0002

/**
 * The operation was successful.
 */
const val GBSS_REPORT_SUCCESS = 0x0000

/**
 * Operation successful.
 */
const val GBSS_REPORT_SUCCESS_TYPE = 0x0001

/**
 * The scan was rejected.
 */
const val GBSS_REPORT_SCAN_REJECTED = 0x0100

/**
 * The scan failed.
 */
const val GBSS_REPORT_SCAN_FAILED = 0x0200

/**
 * Bitmask for failures related to synchronization.
 */
const val GBSS_REPORT_SYNCHRONIZATION_FAILED_BITMASK = 0x0300
