/*
 * Builds command byte arrays for the GBSS control point characteristic and writes them through
 * BluetoothRepo. Scan start and stop write directly and succeed only on a Write response with
 * ANDROID_SUCCESS. The add, remove, modify and set-code paths go through writeCommand, which does
 * a plain write or, when a predicate is given, writes, waits for a notification, parses it as a
 * ControlPointResponse and applies the predicate. A missing characteristic or a SecurityException
 * makes every public method return false rather than throw.
 */
package com.qualcomm.qti.leaudio.auracast.data

import android.annotation.SuppressLint

import com.qualcomm.qti.leaudio.auracast.MS_IN_SEC
import com.qualcomm.qti.leaudio.auracast.putIntToByteArray
import com.qualcomm.qti.leaudio.auracast.toHex
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.AttStatus
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse

import javax.inject.Inject

import timber.log.Timber

class AuracastCommandHandlerImpl @Inject constructor(private val bluetoothRepo: BluetoothRepo) :
    AuracastCommandHandler {
    @SuppressLint("MissingPermission")
    override suspend fun startBroadcasterScan(filter: BassScanFilter, scanPeriod: Int): Boolean {
        val char =
            bluetoothRepo.getGattCharacteristic(Services.GBSS.uuid, Services.GBSS.characteristics.GbssControlPoint.uuid)
                ?: return false

        // Two bytes hold the scan period in milliseconds, so a period whose millisecond value
        // needs more than 16 bits cannot fit.
        val bs = ByteArray(2)

        // seconds to milliseconds
        putIntToByteArray(scanPeriod * MS_IN_SEC, bs, 0, 2)
        bs.reverse() // because actually it's 16 bit field

        // Layout: opcode at 0, the two period bytes at 1 and 2, and two zero bytes at 3 and 4.
        val command = ByteArray(5)
        command[0] = Commands.START_SCAN
        bs.copyInto(command, 1)
        command[3] = 0
        command[4] = 0

        val response = try {
            bluetoothRepo.writeCharacteristic(char, command, TIMEOUT)
        } catch (e: SecurityException) {
            return false
        }

        // Any response other than a Write with ANDROID_SUCCESS, including a notification or error,
        // counts as failure.
        return (response is GattResponse.Write) && (response.status == AttStatus.ANDROID_SUCCESS)
    }

    @SuppressLint("MissingPermission")
    override suspend fun stopBroadcasterScan(): Boolean {
        val char =
            bluetoothRepo.getGattCharacteristic(Services.GBSS.uuid, Services.GBSS.characteristics.GbssControlPoint.uuid)
                ?: return false

        // Stop carries no parameters, only the opcode.
        val command = byteArrayOf(Commands.STOP_SCAN)

        val response = try {
            bluetoothRepo.writeCharacteristic(char, command, TIMEOUT)
        } catch (e: SecurityException) {
            return false
        }

        return (response is GattResponse.Write) && (response.status == AttStatus.ANDROID_SUCCESS)
    }

    override suspend fun addBroadcasterSource(broadcaster: Broadcast, waitForResult: Boolean): Boolean {
        // A broadcast already in the Added state is rejected, so adding the same source twice
        // returns false without writing.
        if (broadcaster is Broadcast.Added)
            return false

        // Layout: opcode, address type, reversed address, advertising SID, reversed broadcast ID,
        // PA sync 0, two 0xFF bytes, one subgroup, then four zero bis_sync bytes and a zero
        // metadata length.
        val command = byteArrayOf(
            Commands.ADD_SOURCE,
            broadcaster.sourceAddressType.value.toByte(),
            *broadcaster.sourceAddress.reversedArray(),
            broadcaster.sourceAdvSid.toByte(),
            *broadcaster.broadcastIdBytes.reversedArray(),
            0, // PA_Sync currently only need NO_PA only
            -1, -1,   // 0xffff
            1, // number of subgroups
            0, 0, 0, 0, 0
        )

        Timber.i(toHex(command))

        // Only an AddSource response for this broadcastId with Success status satisfies the wait.
        val predicate = { response: ControlPointResponse ->
            Timber.i("Control point response %s", response)
            (response is ControlPointResponse.AddSource) && (response.broadcastId == broadcaster.broadcastId) &&
                    (response.statusCode == ControlPointResponse.StatusCode.Success)
        }

        // When waitForResult is false the predicate becomes null, which makes writeCommand do a
        // plain write.
        return writeCommand(command, predicate.takeIf { waitForResult })
    }

    override suspend fun removeBroadcasterSource(broadcaster: Broadcast, waitForResult: Boolean): Boolean {
        // Removal needs an Added broadcast because the source ID comes from its syncState.
        if (broadcaster !is Broadcast.Added)
            return false

        val syncState = broadcaster.syncState

        val command = byteArrayOf(
            Commands.REMOVE_SOURCE,
            syncState.sourceID.toByte()
        )

        // Matches a RemoveSource response carrying the same source ID with Success status.
        val predicate = { response: ControlPointResponse ->
            Timber.i("Control point response %s", response)
            (response is ControlPointResponse.RemoveSource) && (response.sourceId == syncState.sourceID) &&
                    (response.statusCode == ControlPointResponse.StatusCode.Success)
        }

        return writeCommand(command, predicate.takeIf { waitForResult })
    }

    override suspend fun modifyBroadcasterSource(
        broadcaster: Broadcast,
        paSync: Boolean,
        subgroupIndex: Int,
        waitForResult: Boolean
    ): Boolean {
        if (broadcaster !is Broadcast.Added)
            return false

        val syncState = broadcaster.syncState

        // Each subgroup adds four bis_sync bytes, 0xFF for the selected index and zero otherwise,
        // then a metadata length and the metadata. Example: two subgroups, subgroupIndex 1,
        // metadata sizes 0 and 3 give 0,0,0,0,0 then -1,-1,-1,-1,3 and three metadata bytes. An
        // index of -1 selects none.
        val subgroupData = ArrayList<Byte>()

        broadcaster.subgroups.takeIf { it.isNotEmpty() }?.let {
            for (i in it.indices) {
                if (subgroupIndex == i)
                    subgroupData.addAll(listOf(-1, -1, -1, -1))  // bis_sync
                else
                    subgroupData.addAll(listOf(0, 0, 0, 0))
                val metadata = it[i].metadata
                subgroupData.add(metadata.size.toByte())
                for (m in metadata)
                    subgroupData.add(m)
            }
        } ?: run {
            // With no subgroups one block is still appended, but the count byte written below is
            // 0.
            if (subgroupIndex >= 0)
                subgroupData.addAll(listOf(-1, -1, -1, -1))  // bis_sync
            else
                subgroupData.addAll(listOf(0, 0, 0, 0))
            subgroupData.add(0) // there is no subgroup. broadcastSource[subgroupIndex].subgroups empty is specified in BASS spec.
        }

        // Layout: opcode, source ID, PA sync (2 or 0), two 0xFF bytes, subgroup count, then the
        // subgroup blocks.
        val command = byteArrayOf(
            Commands.MODIFY_SOURCE,
            syncState.sourceID.toByte(), // source ID
            if (paSync) 2 else 0, // PA sync. 2: PA sync without pawr
            -1, -1,   // 0xffff
            (broadcaster.subgroups.takeIf { it.isNotEmpty() }?.size ?: 0).toByte(), // number of subgroup
            *subgroupData.toByteArray()
        )

        // Unlike remove, the match also requires the same broadcastId.
        val predicate = { response: ControlPointResponse ->
            Timber.i("Control point response %s", response)
            (response is ControlPointResponse.ModifySource) && (response.sourceId == syncState.sourceID)
                    && (response.broadcastId == broadcaster.broadcastId) &&
                    (response.statusCode == ControlPointResponse.StatusCode.Success)
        }

        return writeCommand(command, predicate.takeIf { waitForResult })
    }

    override suspend fun setBroadcasterCode(broadcaster: Broadcast, code: String, waitForResult: Boolean): Boolean {
        if (broadcaster !is Broadcast.Added)
            return false

        // copyOf pads with zero bytes or truncates to 16, so "abc" becomes 3 code bytes and 13
        // zeros, and a longer code loses its tail.
        val codeBytes = code.toByteArray()
        val byteCode = codeBytes.copyOf(16)

        val command = byteArrayOf(
            Commands.BROADCAST_SOURCE_CODE,
            broadcaster.syncState.sourceID.toByte(),
            *byteCode // _MUST_ be 16 octets
        )

        // Matches a SetBroadcastCode response for this source ID with Success status.
        val predicate = { response: ControlPointResponse ->
            Timber.i("Control point response %s", response)
            (response is ControlPointResponse.SetBroadcastCode) && (response.sourceId == broadcaster.syncState.sourceID) &&
                    (response.statusCode == ControlPointResponse.StatusCode.Success)
        }

        return writeCommand(command, predicate.takeIf { waitForResult })
    }

    //
    // private functions
    //
    @SuppressLint("MissingPermission")
    private suspend fun writeCommand(value: ByteArray, expected: ((ControlPointResponse) -> Boolean)?): Boolean {

        Timber.i("writeCommand: value = %s", value)

        val char =
            bluetoothRepo.getGattCharacteristic(Services.GBSS.uuid, Services.GBSS.characteristics.GbssControlPoint.uuid)
                ?: return false

        // Without a predicate the write has no timeout argument; with one, the repo writes and
        // waits up to TIMEOUT for a notification.
        val response = try {
            if (expected == null) {
                bluetoothRepo.writeCharacteristic(char, value)
            } else {
                bluetoothRepo.writeAndGetNotification(char, value, TIMEOUT)
            }
        } catch (e: SecurityException) {
            return false
        }

        // A Write response succeeds only when no notification was expected; a Notification must
        // parse and satisfy the predicate; Error and any other type fail.
        return when (response) {
            is GattResponse.Error -> false
            is GattResponse.Write -> if (expected != null) false else response.status == AttStatus.ANDROID_SUCCESS
            is GattResponse.Notification -> {
                // An unparseable notification counts as failure.
                val rsp = ControlPointResponse.parse(response.value) ?: return false
                expected?.invoke(rsp) ?: false
            }

            else -> false
        }
    }

    companion object {
        /**
         * One timeout value shared by the scan writes and every notification wait.
         */
        @JvmStatic
        val TIMEOUT = 2000L
    }
}
