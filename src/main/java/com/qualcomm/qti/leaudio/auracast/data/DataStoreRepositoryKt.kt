package com.qualcomm.qti.leaudio.auracast.data

/**
 * Prefix for keys that pair an id with a code.
 */
private const val ID_CODE_PAIR_PREFIX = "id_code_"
