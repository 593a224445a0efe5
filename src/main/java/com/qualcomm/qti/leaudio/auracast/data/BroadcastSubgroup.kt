/*
 * Holds a subgroup's BIS state and metadata bytes, and overrides data-class equality so that both
 * arrays are compared by content rather than by reference.
 */
package com.qualcomm.qti.leaudio.auracast.data

/**
 * Broadcast subgroup holding both BIS state and metadata
 */
data class BroadcastSubgroup(
    val bisState: ByteArray,
    val metadata: ByteArray
) {

    /**
     * True if any BIS state byte is non-zero; an empty array gives false.
     */
    val isPlaying get() = bisState.any { it.toInt() != 0 }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BroadcastSubgroup

        if (!bisState.contentEquals(other.bisState)) return false
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bisState.contentHashCode()
        result = 31 * result + metadata.contentHashCode()
        return result
    }

}
