/*
 * Robolectric tests of how the repo decodes receiver bytes: GBroadcast scan reports, BASS
 * receive-state notifications and the BIS sync index helpers. They also check how BondReceiver
 * waits on bond-state broadcasts. Each decoding test feeds hand-built byte arrays to the provided
 * repo and checks the fields that come out. The bond test sends ACTION_BOND_STATE_CHANGED intents
 * through the app and idles the main looper, so the receiver has seen them before monitor is
 * called.
 */
package com.qualcomm.qti.leaudio.auracast.data

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import com.qualcomm.qti.leaudio.auracast.NoCrashRule
import com.qualcomm.qti.leaudio.auracast.adapter
import com.qualcomm.qti.leaudio.auracast.allIndexesOfBisSync
import com.qualcomm.qti.leaudio.auracast.app
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.Bond
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.BondReceiver
import com.qualcomm.qti.leaudio.auracast.getBisSyncStateByIndex
import com.qualcomm.qti.leaudio.auracast.provided
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How the app reads what the receiver sends: scan reports, receive states and bond changes. */
@RunWith(RobolectricTestRunner::class)
class ReceiverDataTest {
    @get:Rule
    val noCrash = NoCrashRule()

    /**
     * This is a getter, so every access looks the repo up again. The cast fails the test if the
     * provided CastDeviceRepo is another implementation.
     */
    private val repo get() = provided<CastDeviceRepo>() as CastDeviceRepoImpl

    /**
     * Each Int is truncated to a Byte, so values above 127 wrap: 0xAA becomes -86 and 0xBB becomes
     * -69, which is why the metadata check below compares with those values.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun aSourceFoundReportGivesTheBroadcastAndItsName() {
        val repo = repo
        // The byte after the RSSI is the name length, 4 for "Jazz". The source address is given as
        // 6 down to 1 and read back as 1 to 6, much as the broadcast id is reversed.
        val report = repo.deserializeGBroadcastScanReport(
            bytes(1, 0, 0, -60, 4) + "Jazz".toByteArray() + bytes(1, 6, 5, 4, 3, 2, 1, 2, 0x33, 0x22, 0x11, 0, 0, 2, 2, 0xAA, 0xBB, 0)
        )

        report as GBroadcastScanReport.SourceFound
        assertTrue(report.isScanning)
        assertEquals(-60, report.rssi)
        val broadcast = report.broadcast as Broadcast.NotAdded
        assertEquals("11 22 33", broadcast.broadcastId)
        assertArrayEquals(bytes(1, 2, 3, 4, 5, 6), broadcast.sourceAddress)
        assertEquals(SourceAddressType.Random, broadcast.sourceAddressType)
        assertEquals(2, broadcast.sourceAdvSid)
        assertEquals(listOf(listOf<Byte>(-86, -69), listOf()), broadcast.subgroups.map { it.metadata.toList() })
        // Decoding also records the name under the broadcast id, so the repo can answer this
        // lookup afterwards.
        assertEquals("Jazz", repo.getBroadcastNameById("11 22 33"))
    }

    @Test
    fun reportsWithoutASourceGiveTheScanStatusAndResult() {
        val repo = repo
        // Pairs each report's scanning flag with its result, so each case fits on one line.
        fun read(vararg values: Int) = repo.deserializeGBroadcastScanReport(bytes(*values)).let { it.isScanning to it.result }

        assertEquals(true to GBroadcastScanResult.IN_PROGRESS, read(2, 4))
        assertEquals(false to GBroadcastScanResult.SOURCE_FOUND, read(2, 0))
        assertEquals(false to GBroadcastScanResult.TIMEOUT, read(0, 3))
        // Unknown codes and a report of a single byte both come out as BAD_PARAMS with scanning
        // off.
        assertEquals(false to GBroadcastScanResult.BAD_PARAMS, read(9, 9))
        assertEquals(false to GBroadcastScanResult.BAD_PARAMS, read(1))
        // A source report cut short, or whose name runs past its end, has no source.
        assertTrue(repo.deserializeGBroadcastScanReport(bytes(1, 0, 0, -60, 4, 0x4A)) is GBroadcastScanReport.NoSource)
        // A name length of 9 with only 4 name bytes after it runs past the end.
        assertTrue(repo.deserializeGBroadcastScanReport(bytes(1, 0, 0, -60, 9) + "Jazz".toByteArray()) is GBroadcastScanReport.NoSource)
    }

    @Test
    fun aReceiveStateGivesTheAddedSourceAndItsSyncState() {
        val repo = repo
        val badCode = "wrong".toByteArray().copyOf(16)
        // The 16-byte code that failed is kept in the sync state next to BAD_CODE. The last byte
        // comes out as indexNumber 7.
        val state = repo.deserializeBassNotification(
            bytes(3, 0, 6, 5, 4, 3, 2, 1, 1, 0x33, 0x22, 0x11, 2, 3) + badCode + bytes(1, 1, 0, 0, 0, 1, 5, 7)
        )!!

        assertEquals("11 22 33", state.broadcastId)
        assertEquals(BroadcastSyncState(3, PASyncState.SYNCED_TO_PA, BigEncryption.BAD_CODE, badCode), state.syncState)
        assertTrue(state.subgroups.single().isPlaying)
        assertArrayEquals(bytes(5), state.subgroups.single().metadata)
        assertEquals(7, state.indexNumber)

        // BIS index 1 is bit 0 of a BIS sync field, as the list of synced indexes has it.
        assertEquals(listOf(1, 3), allIndexesOfBisSync(5))
        assertEquals(listOf(1, 0, 1), (1..3).map { getBisSyncStateByIndex(5, it) })

        // A metadata length of 128 or more is read unsigned.
        val long = repo.deserializeBassNotification(bytes(3, 0, 6, 5, 4, 3, 2, 1, 1, 0x33, 0x22, 0x11, 2, 0, 1, 1, 0, 0, 0, 130) + ByteArray(130) + bytes(7))
        assertEquals(130, long!!.subgroups.single().metadata.size)

        // Empty input, and a notification cut short after five bytes, both give null.
        assertNull(repo.deserializeBassNotification(byteArrayOf()))
        assertNull(repo.deserializeBassNotification(bytes(3, 0, 6, 5, 4)))
    }

    @Test
    fun aBondIsAwaitedUntilItIsMadeOrRefused() = runBlocking {
        val device = adapter.getRemoteDevice("00:11:22:33:44:09")
        // Sends a bond-state change for the device, then idles the main looper so the registered
        // receiver handles it before the next step.
        fun bondState(state: Int, previous: Int) {
            app.sendBroadcast(
                Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                    .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous)
            )
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A failed bond (BONDING, then NONE) is refused at once.
        val failed = BondReceiver(device).apply { start(app) }
        bondState(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE)
        bondState(BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDING)
        val start = System.currentTimeMillis()
        // The failed bond ends the wait at once: monitor returns NONE in well under a second,
        // although it was allowed 5000 ms.
        assertEquals(Bond.NONE, failed.monitor(5_000))
        assertTrue(System.currentTimeMillis() - start < 1_000)
        failed.finish(app)

        // A bond removed (BONDED, then NONE) is no answer: a bond is still awaited until the time
        // is up.
        val removed = BondReceiver(device).apply { start(app) }
        bondState(BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDED)
        val waited = System.nanoTime()
        // The step from BONDED to NONE does not end the wait, so monitor runs the full 300 ms and
        // then returns NONE.
        assertEquals(Bond.NONE, removed.monitor(300))
        assertTrue(System.nanoTime() - waited >= 300_000_000)
        removed.finish(app)
    }
}
