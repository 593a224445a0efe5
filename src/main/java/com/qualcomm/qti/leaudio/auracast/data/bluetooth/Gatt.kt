package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/** Describes the maximum Maximum Transmission Unit Size (MTU). */
internal const val MTU_MAX = 512
