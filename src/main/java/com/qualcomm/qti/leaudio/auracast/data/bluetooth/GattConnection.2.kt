package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/** Default timeout value for GATT connect operations . */
internal const val GATT_CONNECT_TIMEOUT_MS: Long = 20_000

/** Default timeout value for GATT operations. */
internal const val GATT_DEFAULT_TIMEOUT_MS: Long = 5_000
