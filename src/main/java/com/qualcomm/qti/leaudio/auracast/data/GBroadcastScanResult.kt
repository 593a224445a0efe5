/*
 * Maps raw unsigned scan result codes to named outcomes; fromShort returns null for unknown codes.
 */
package com.qualcomm.qti.leaudio.auracast.data

enum class GBroadcastScanResult(val value: UShort) {
    SOURCE_FOUND(0u),
    FAILED(1u),
    BAD_PARAMS(2u),
    TIMEOUT(3u),
    IN_PROGRESS(4u),
    IN_PROGRESS_NO_SOURCES_FOUND(255u);

    companion object {
        private val map = entries.associateBy(GBroadcastScanResult::value)

        fun fromShort(type: UShort) = map[type]
    }
}
