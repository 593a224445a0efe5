package com.qualcomm.qti.leaudio.auracast

/**
 * All application constants defined here.
 */

const val MS_IN_SEC = 1000
const val MAX_BASS_SLOTS = 2

const val STOP_SCAN_DELAY_IN_MS = 200L

/**
 * Renaming this file leaves data stored under the old name unread.
 */
const val BROADCASTERS_DATA_STORE_FILE_NAME = "broadcasters.pb"

const val isPasswordPersistenceEnabled = false

/**
 * A broadcast code made of exactly 16 hexadecimal characters.
 */
val BROADCAST_CODE_PATTERN = "^[A-Fa-f0-9]{16}\$".toRegex()
