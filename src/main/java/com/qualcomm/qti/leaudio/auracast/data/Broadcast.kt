/*
 * Models a broadcast source in one of three states, NotPresent, NotAdded or Added, which share the
 * broadcast ID bytes, source address and type, advertising SID and subgroups. Equality compares
 * these shared fields, using array content rather than array identity. Added also carries a sync
 * state and an index number, and copyWith builds an updated Added that keeps the same identity
 * fields.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.toHex

sealed class Broadcast(
    val broadcastIdBytes: ByteArray,
    val sourceAddressType: SourceAddressType,
    val sourceAddress: ByteArray,
    val sourceAdvSid: Int,
    val subgroups: Array<BroadcastSubgroup>,
) {

    class NotPresent(
        broadcastIdBytes: ByteArray,
        sourceAddressType: SourceAddressType,
        sourceAddress: ByteArray,
        sourceAdvSid: Int,
        subgroups: Array<BroadcastSubgroup>,
    ) : Broadcast(
        broadcastIdBytes,
        sourceAddressType,
        sourceAddress,
        sourceAdvSid,
        subgroups
    )

    /**
     * adding defaults to false and is not compared in equals or hashed in hashCode.
     */
    class NotAdded(
        broadcastIdBytes: ByteArray,
        sourceAddressType: SourceAddressType,
        sourceAddress: ByteArray,
        sourceAdvSid: Int,
        subgroups: Array<BroadcastSubgroup>,
        val adding: Boolean = false
    ) : Broadcast(
        broadcastIdBytes,
        sourceAddressType,
        sourceAddress,
        sourceAdvSid,
        subgroups
    )

    class Added(
        broadcastIdBytes: ByteArray,
        sourceAddressType: SourceAddressType,
        sourceAddress: ByteArray,
        sourceAdvSid: Int,
        subgroups: Array<BroadcastSubgroup>,
        val syncState: BroadcastSyncState,
        val indexNumber: Int
    ) : Broadcast(
        broadcastIdBytes,
        sourceAddressType,
        sourceAddress,
        sourceAdvSid,
        subgroups
    ) {
        fun copyWith(
            syncState: BroadcastSyncState = this.syncState,
            indexNumber: Int = this.indexNumber
        ): Added = Added(
            broadcastIdBytes,
            sourceAddressType,
            sourceAddress,
            sourceAdvSid,
            subgroups,
            syncState,
            indexNumber
        )

        /**
         * Requires the same class and a passing base content check, then compares syncState;
         * indexNumber is ignored, so two copies that differ only in index are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as Added

            if (syncState != other.syncState) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + syncState.hashCode()
            return result
        }

        /**
         * Prints the hex ID, the sync state and whether any subgroup has a non-zero BIS state
         * byte.
         */
        override fun toString(): String =
            "Broadcast(broadcastId=$broadcastId, syncState=$syncState, playing=${subgroups.any { it.isPlaying }})"
    }

    /**
     * Hex string of broadcastIdBytes, recomputed on every access.
     */
    val broadcastId get() = toHex(broadcastIdBytes)

    /**
     * The javaClass check makes instances of different subclasses unequal even when every shared
     * field matches, for example a NotAdded and an Added for the same broadcast ID.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Broadcast

        if (!broadcastIdBytes.contentEquals(other.broadcastIdBytes)) return false
        if (sourceAddressType != other.sourceAddressType) return false
        if (!sourceAddress.contentEquals(other.sourceAddress)) return false
        if (sourceAdvSid != other.sourceAdvSid) return false
        if (!subgroups.contentEquals(other.subgroups)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = broadcastIdBytes.contentHashCode()
        result = 31 * result + sourceAddressType.hashCode()
        result = 31 * result + sourceAddress.contentHashCode()
        result = 31 * result + sourceAdvSid
        result = 31 * result + subgroups.contentHashCode()
        return result
    }
}
