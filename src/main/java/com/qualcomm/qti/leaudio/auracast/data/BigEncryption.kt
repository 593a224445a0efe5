/*
 * Maps BIG encryption status codes 0x00 to 0x04 to enum constants; fromInt returns null for any
 * other code.
 */
package com.qualcomm.qti.leaudio.auracast.data

enum class BigEncryption(val value: Int) {
    NOT_ENCRYPTED(0x00),
    BROADCAST_CODE_REQUIRED(0x01),
    DECRYPTING(0x02),
    BAD_CODE(0x03),
    RFU(0x04);

    companion object {

        private val map = entries.associateBy(BigEncryption::value)
        fun fromInt(type: Int) = map[type]
    }
}
