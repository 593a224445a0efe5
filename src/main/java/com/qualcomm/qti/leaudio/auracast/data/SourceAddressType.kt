package com.qualcomm.qti.leaudio.auracast.data

enum class SourceAddressType(val value: Int) {
    Public(0x00),
    Random(0x01),
    RFU(0x02),
    ;

    companion object {
        /**
         * Built once from all entries; fromInt returns null for any other number, such as 0x03.
         */
        private val map = SourceAddressType.values().associateBy { it.value }

        /**
         * Get type from number.
         *
         * @param type the numeric value of the type.
         * @return [SourceAddressType] if type is available on the map, null otherwise.
         */
        fun fromInt(type: Int) = map[type]
    }
}
