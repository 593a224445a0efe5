/*
 * Declares suspending commands for scanning broadcasters and for setting the code of, adding,
 * modifying and removing a broadcast source, each returning a Boolean result.
 */
package com.qualcomm.qti.leaudio.auracast.data

interface AuracastCommandHandler {

    /**
     * Defaults to BassScanFilter.None and a scan period of 5.
     */
    suspend fun startBroadcasterScan(filter: BassScanFilter = BassScanFilter.None, scanPeriod: Int = 5) : Boolean

    suspend fun stopBroadcasterScan() : Boolean

    /**
     * By default waitForResult is false, as in the add, modify and remove methods.
     */
    suspend fun setBroadcasterCode(broadcaster: Broadcast, code: String, waitForResult: Boolean = false) : Boolean

    suspend fun addBroadcasterSource(
        broadcaster: Broadcast,
        waitForResult: Boolean = false
    ): Boolean

    suspend fun modifyBroadcasterSource(
        broadcaster: Broadcast,
        paSync: Boolean,
        subgroupIndex: Int,
        waitForResult: Boolean = false
    ): Boolean

    suspend fun removeBroadcasterSource(
        broadcaster: Broadcast,
        waitForResult: Boolean = false
    ): Boolean
}
