/*
 * Scan durations in seconds; fromInt returns null unless a value matches exactly, and 0 gives
 * NOT_SET.
 */
package com.qualcomm.qti.leaudio.auracast.data

enum class ScanPeriod(val seconds: Int) {
    FIVE(5),
    TEN(10),
    TWENTY(20),
    THIRTY(30),
    MINUTE(60),
    NOT_SET(0);

    companion object {
        fun fromInt(period: Int): ScanPeriod? {
            return ScanPeriod.values().find { it.seconds == period }
        }
    }
}
