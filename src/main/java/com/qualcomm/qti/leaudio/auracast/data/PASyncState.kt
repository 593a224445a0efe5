/*
 * Maps integer sync-state codes to named states; fromInt returns null for any code other than 0 to
 * 5.
 */
package com.qualcomm.qti.leaudio.auracast.data

enum class PASyncState(val value: Int) {
    NOT_SYNC_TO_PA(0),
    SYNC_INFO_REQUEST(1),
    SYNCED_TO_PA(2),
    FAILED_SYNC_TO_PA(3),
    NO_PAST(4),
    RFU(5);

    companion object {
        private val map = values().associateBy(PASyncState::value)
        fun fromInt(type: Int) = map[type]
    }
}
