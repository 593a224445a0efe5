/*
 * Maps unsigned status codes to scan states; fromShort returns null for codes other than 0, 1 and
 * 2.
 */
package com.qualcomm.qti.leaudio.auracast.data

enum class GScanningStatus(val value: UShort) {
    STOPPED(0u),
    STARTED(1u),
    INDICATION(2u);

    companion object {
        private val map = GScanningStatus.entries.associateBy(GScanningStatus::value)
        fun fromShort(type: UShort) = map[type]
    }
}
