/*
 * Holds a source's sync status (source ID, PA sync state, BIG encryption, bad-code bytes and a
 * syncing flag), with equality comparing badCode by content.
 */
package com.qualcomm.qti.leaudio.auracast.data

data class BroadcastSyncState(
    val sourceID: Int,
    val paSyncState: PASyncState,
    val bigEncryption: BigEncryption,
    val badCode: ByteArray,
    val syncing: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BroadcastSyncState

        if (syncing != other.syncing) return false
        if (sourceID != other.sourceID) return false
        if (paSyncState != other.paSyncState) return false
        if (bigEncryption != other.bigEncryption) return false
        if (!badCode.contentEquals(other.badCode)) return false

        return true
    }

    /**
     * syncing is compared in equals but not hashed here; equal objects still hash alike, because
     * the flag only narrows equality.
     */
    override fun hashCode(): Int {
        var result = sourceID
        result = 31 * result + paSyncState.hashCode()
        result = 31 * result + bigEncryption.hashCode()
        result = 31 * result + badCode.contentHashCode()
        return result
    }
}
