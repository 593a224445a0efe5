package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal const val BROADCAST_RSSI_THRESHOLD = -90

/**
 * Walks the length-type-value entries and reports whether the last one
 * claims more bytes than the array holds.
 */
private fun isLTVDataTruncated(bytes: ByteArray): Boolean {
    if (bytes.isEmpty()) return false
    var idx = 0
    while (idx < bytes.size) {
        // The length byte is unsigned.
        val numBytes = bytes[idx].toInt() and 0xFF
        // An entry spans idx through idx + numBytes, so that index must be below size; [2, a] is
        // truncated.
        if ((idx + numBytes) >= bytes.size) return true
        idx += (numBytes + 1)
    }
    return false
}

interface CastDeviceRepo {

    /**
     * Each StateFlow here always holds a latest value, so a new collector gets the current state
     * at once.
     */
    val scanState: StateFlow<GScanState>
    val scanNotifications: StateFlow<List<Broadcast>>
    val bassNotifications: StateFlow<BassState>
    /**
     * A SharedFlow has no current value to read, unlike the StateFlows above, so this carries
     * events rather than state.
     */
    val broadcastCodeEvents: SharedFlow<Pair<String, BigEncryption>>

    suspend fun checkSyncedSources(): String?

    /**
     * Takes only Broadcast.Added, so a code can be set only for a broadcast of that subtype.
     */
    fun setBroadcasterCode(broadcast: Broadcast.Added, code: String): Boolean

    /**
     * Clears the broadcast info.
     */
    fun clearBroadcastInfo()
    /**
     * Returns true if all stored scan results will be cleared even if the scanning is not stopped
     * through [startBroadcastScan]/[stopBroadcastScan].
     */
    val clearScanResultsWithoutAck: Boolean
    /**
     * Starts a scan.
     */
    fun startBroadcastScan(): Boolean
    /**
     * Stops a scan.
     */
    fun stopBroadcastScan(): Boolean

    /**
     * Subscribe broadcast scan state changes
     */
    fun startAutoBroadcastScan()

    /**
     * UnSubscribe broadcast scan state changes
     */
    fun stopAutoBroadcastScan()

    /**
     * Adds a broadcaster source and starts syncing with it.
     *
     * @param broadcast is the broadcast to add.
     */
    fun addAndStartBroadcasterSource(broadcast: Broadcast): Boolean

    /**
     * Removes a broadcaster source.
     *
     * @param broadcastId is the broadcast ID sent by a broadcaster in the broadcast advertisement.
     */
    fun removeBroadcasterSource(broadcastId: String): Boolean

    /**
     * Starts syncing with a broadcaster.
     *
     * @param broadcastId is the broadcast ID sent by a broadcaster in the broadcast advertisement.
     * @param subgroupIndex specifies the subgroup index to sync to.
     */
    fun startBroadcasterSource(broadcastId: String, subgroupIndex: Int = 0): Boolean

    /**
     * Stops syncing with a broadcaster.
     *
     * @param broadcastId is the broadcast ID sent by a broadcaster in the broadcast advertisement.
     */
    fun stopBroadcasterSource(broadcastId: String): Boolean
    /**
     * Returns the broadcast name for the given broadcast ID.
     */
    fun getBroadcastNameById(bId: String): String?
}
