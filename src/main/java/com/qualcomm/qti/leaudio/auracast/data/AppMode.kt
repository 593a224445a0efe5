/*
 * Pairs each app mode with an integer and looks modes up by it.
 */
package com.qualcomm.qti.leaudio.auracast.data

enum class AppMode(val value: Int) {
    NORMAL_MODALITY(0),
    DEMO_MODALITY(1);

    companion object {
        private val map = values().associateBy(AppMode::value)
        /**
         * Returns null for any integer other than 0 or 1.
         */
        fun fromInt(type: Int) = map[type]
    }
}
