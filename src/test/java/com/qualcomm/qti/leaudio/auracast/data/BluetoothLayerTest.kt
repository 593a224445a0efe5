/*
 * Drives the app's Bluetooth layer end to end against stub receivers. It covers scanning and its
 * filter, the outcomes of a connection, reconnection after a lost link, battery and firmware
 * values, and disconnection on request or when Bluetooth goes off. Each test grants permissions in
 * setUp, takes the app's own BluetoothRepo from its Hilt component and polls connectionState with
 * waitFor. The connect and disconnect helpers each wait for the end of their step, so the next
 * step starts from a settled state.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.NoCrashRule
import com.qualcomm.qti.leaudio.auracast.app
import com.qualcomm.qti.leaudio.auracast.bluetoothReady
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionStep
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState.Disconnected.Reason
import com.qualcomm.qti.leaudio.auracast.observed
import com.qualcomm.qti.leaudio.auracast.provided
import com.qualcomm.qti.leaudio.auracast.restartCopy
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.qualcomm.qti.leaudio.auracast.switchBluetooth
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ScanViewModel
import com.qualcomm.qti.leaudio.auracast.waitFor
import com.qualcomm.qti.leaudio.auracast.kept
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Receiver

@RunWith(RobolectricTestRunner::class)
class BluetoothLayerTest {
    @get:Rule
    val noCrash = NoCrashRule()

    private lateinit var bluetooth: BluetoothRepo
    /**
     * Flows kept by kept are collected here until tearDown cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() = scope.cancel()

    @Before
    fun setUp() {
        bluetoothReady()
        bluetooth = provided()
    }

    /**
     * Apart from the shared BluetoothRepo and the DataStoreRepository, the arguments are whatever
     * the Hilt graph provides for their types.
     */
    private fun scanViewModel() =
        ScanViewModel(provided(), bluetooth, provided(), provided<DataStoreRepository>(), app)

    /** Connects and waits for Connected or a failure: the [expected] one, when given. */
    private fun connect(receiver: Receiver, expected: Reason? = null): ConnectionState {
        bluetooth.connect(receiver.device)
        val state = bluetooth.observed
        // USER_INITIATED is what disconnect leaves behind, so neither it nor
        // UNINITIALISED_CONNECTION ends the wait. With expected set, any other failure is waited
        // past as well.
        waitFor("the connection attempt to end", 15_000) {
            state() is ConnectionState.Connected || reason(state()).let {
                it != null && it != Reason.USER_INITIATED && it != Reason.UNINITIALISED_CONNECTION && (expected == null || it == expected)
            }
        }
        // The state is read again here, so it may be newer than the one that ended the wait.
        return bluetooth.connectionState.value
    }

    private fun disconnect() {
        bluetooth.disconnect()
        waitFor("the disconnection") { reason(bluetooth.connectionState.value) == Reason.USER_INITIATED }
    }

    private val BluetoothRepo.observed get() = { connectionState.value }

    private fun reason(state: ConnectionState) = (state as? ConnectionState.Disconnected)?.reason

    @Test
    fun scanListsTheReceiversThatPassTheFilter() {
        // Of the five, the unnamed one and the unbonded one without the battery advertisement are
        // expected to be left out; the bonded one is listed even so.
        val speaker = Receiver("Speaker", "00:11:22:33:44:01").apply { advertise() }
        val earbuds = Receiver("Earbuds", "00:11:22:33:44:02").apply { advertise() }
        Receiver(null, "00:11:22:33:44:03").advertise()
        Receiver("Headset", "00:11:22:33:44:04", advertisesBattery = false).advertise()
        val paired = Receiver("Paired", "00:11:22:33:44:05", advertisesBattery = false).apply { bond() }
        val viewModel = scanViewModel()
        val devices = viewModel.scannedDevices.observed()
        val scanning = viewModel.isScanning.observed()

        viewModel.startScan()
        waitFor("the scan results") { devices()?.list?.size == 3 }
        assertEquals(setOf(speaker.device, earbuds.device, paired.device), devices()!!.list.map { it.device }.toSet())
        assertEquals(true, scanning())

        // The paired receiver stays in the filtered list although its name lacks "bud".
        viewModel.filterResults("bud")
        waitFor("the filtered list") { devices()?.list?.size == 2 }
        assertEquals(setOf(earbuds.device, paired.device), devices()!!.list.map { it.device }.toSet())

        viewModel.stopScan()
        waitFor("the scan to stop") { scanning() == false }

        // Without a stop, the scan ends when its time is up.
        provided<ScanRepo>().startScan(ScanRepo.Settings(scanningTimeMs = 300))
        // This scan was started on ScanRepo directly with 300 ms, so isScanning follows a scan the
        // view model did not start.
        waitFor("the scan to start") { scanning() == true }
        waitFor("the scan time to end") { scanning() == false }
    }

    @Test
    fun connectingEndsConnectedUnsupportedOrFailed() {
        val receiver = Receiver("Speaker", "00:11:22:33:44:01", bondRequired = true)
        assertTrue(connect(receiver) is ConnectionState.Connected)
        assertTrue(receiver.connected && receiver.bonded)
        disconnect()

        val noReport = Receiver("Old speaker", "00:11:22:33:44:02", missing = Receiver.REPORT)
        // The expected reason is passed so that the wait does not end on another failure along the
        // way.
        assertEquals(Reason.UNSUPPORTED_DEVICE, reason(connect(noReport, Reason.UNSUPPORTED_DEVICE)))
        waitFor("the link to close") { !noReport.connected }
        // Brings the state back to USER_INITIATED, so the next connect is not ended by the
        // previous reason.
        disconnect()

        // The battery level is the one notification that a receiver may lack.
        val noBattery = Receiver("Plain speaker", "00:11:22:33:44:04", missing = Receiver.BATTERY_LEVEL)
        assertTrue(connect(noBattery) is ConnectionState.Connected)
        disconnect()

        val away = Receiver("Far speaker", "00:11:22:33:44:03", reachable = false)
        assertEquals(Reason.FAILED_CONNECTION, reason(connect(away)))
        // The failed attempt's connection is closed.
        assertTrue(shadowOf(away.device).bluetoothGatts.all { shadowOf(it).isClosed })
    }

    @Test
    fun aLostLinkIsReconnectedAndTheReceiverOfferedAgain() {
        val receiver = Receiver("Speaker", "00:11:22:33:44:01")
        connect(receiver)
        val dataStore = provided<DataStoreRepository>()
        // Polls DataStore until the connected receiver's address is saved as the last selected
        // device, before the link is lost.
        waitFor("the receiver to be saved") { runBlocking { dataStore.getLastSelectedDevice().first() } == receiver.address }

        val state = bluetooth.observed
        receiver.loseLink()
        // LOST_CONNECTION is seen first; the app then reconnects on its own, with no connect call
        // from the test.
        waitFor("the lost link") { reason(state()) == Reason.LOST_CONNECTION }
        waitFor("the reconnection") { state() is ConnectionState.Connected }
        assertTrue(receiver.connected)

        // A later start offers the saved receiver again once the scan finds it.
        receiver.advertise()
        // Reads a copy of the preferences file, so this view model sees the saved receiver as a
        // fresh start would, while the app's DataStore keeps the original.
        val later = DataStoreRepository(PreferenceDataStoreFactory.create { restartCopy("Auracast_Preferences") })
        val viewModel = ScanViewModel(provided(), bluetooth, provided(), later, app)
        val lastSelected = viewModel.lastSelected.observed()
        viewModel.startScan()
        waitFor("the last selected receiver") { lastSelected() == receiver.device }
    }

    @Test
    fun batteryLevelAndFirmwareRevisionReachTheApp() {
        val battery = provided<BatteryRepository>().batteryLevel.kept(scope)
        val firmware = provided<DeviceInfoRepository>().firmwareRevision
        val receiver = Receiver("Speaker", "00:11:22:33:44:01", batteryLevel = 64)
        connect(receiver)
        waitFor("the battery level") { battery.value == 64 }
        // A new level on the stub has to reach the flow without a new connection.
        receiver.batteryLevel = 41
        waitFor("the new battery level") { battery.value == 41 }
        waitFor("the firmware revision") { firmware.value == "2.4.1" }
    }

    @Test
    fun aFirmwareReadThatTimesOutGivesNoValue() {
        val receiver = Receiver("Speaker", "00:11:22:33:44:01", silent = Receiver.FIRMWARE_REVISION)
        val firmware = provided<DeviceInfoRepository>().firmwareRevision
        connect(receiver)
        // Sleeps 3.5 s of real time so that the read can time out; waitFor alone would return at
        // once, as the state is already Connected.
        Thread.sleep(3500)
        waitFor("the app to stay connected") { bluetooth.connectionState.value is ConnectionState.Connected }
        // A timed-out read leaves an empty revision and does not drop the connection.
        assertEquals("", firmware.value)
    }

    @Test
    fun disconnectOnRequestAndWhenBluetoothIsSwitchedOff() {
        val receiver = Receiver("Speaker", "00:11:22:33:44:01")
        connect(receiver)
        disconnect()
        waitFor("the link to close") { !receiver.connected }

        // A disconnect while the connection waits for the bond closes the link as well.
        val pairing = Receiver("Paired speaker", "00:11:22:33:44:02", bondRequired = true, bondsAtOnce = false)
        bluetooth.connect(pairing.device)
        // With bondsAtOnce false, the attempt waits at INDUCING_PAIRING until the test calls
        // pairing.bond.
        waitFor("the pairing") { bluetooth.connectionState.value.`is`(ConnectionStep.INDUCING_PAIRING) }
        disconnect()
        // A bond that completes after the disconnect must not bring the link back.
        pairing.bond()
        waitFor("the link to close") { !pairing.connected }

        connect(receiver)
        val state = bluetooth.observed
        switchBluetooth(false)
        waitFor("the disconnection") { reason(state()) == Reason.BLUETOOTH_OFF }
    }
}
