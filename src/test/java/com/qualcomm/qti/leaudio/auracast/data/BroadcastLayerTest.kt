/*
 * Drives the app's broadcast layer through MainViewModel and the repositories against one stub
 * receiver with three sources, one of them encrypted. It covers the broadcast scan with its period
 * and refresh, play and stop, slot use with and without single BASS, the list and its filters,
 * broadcast codes, recent broadcasts, settings and volume. Each test grants permissions, builds
 * the view model from the app's Hilt graph, connects and polls the list with waitFor. Settings are
 * changed through SettingsRepository and picked up by the running app. Restarts are imitated by
 * reading copies of the DataStore files.
 */
package com.qualcomm.qti.leaudio.auracast.data

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.qualcomm.qti.leaudio.auracast.NoCrashRule
import com.qualcomm.qti.leaudio.auracast.PreferencesKeys
import com.qualcomm.qti.leaudio.auracast.app
import com.qualcomm.qti.leaudio.auracast.bluetoothReady
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.data.volume.Volume
import com.qualcomm.qti.leaudio.auracast.data.volume.VolumeRepository
import com.qualcomm.qti.leaudio.auracast.kept
import com.qualcomm.qti.leaudio.auracast.observed
import com.qualcomm.qti.leaudio.auracast.pass
import com.qualcomm.qti.leaudio.auracast.provided
import com.qualcomm.qti.leaudio.auracast.restartCopy
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastSummary
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.GetPersistedBroadcastersUseCase
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.GetPresentBroadcastersUseCase
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.MainViewModel
import com.qualcomm.qti.leaudio.auracast.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Receiver

@RunWith(RobolectricTestRunner::class)
class BroadcastLayerTest {
    @get:Rule
    val noCrash = NoCrashRule()

    /**
     * Flows kept by kept, including the recent list read after a restart, are collected here until
     * tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val jazz = Receiver.Source("Jazz", byteArrayOf(0x11, 0x22, 0x33))
    private val rock = Receiver.Source("Rock", byteArrayOf(0x44, 0x55, 0x66), metadata = listOf(byteArrayOf(3, 2, 4, 0), byteArrayOf()))
    /**
     * copyOf(16) pads the six bytes of "secret" with zeros to 16 bytes.
     */
    private val secret = Receiver.Source("Secret", byteArrayOf(0x77, 0x12, 0x34), code = "secret".toByteArray().copyOf(16))
    /**
     * The receiver is built on first use, which falls inside a test body and so after setUp; some
     * tests change its sources before they connect.
     */
    private val receiver by lazy { Receiver("Speaker", "00:11:22:33:44:01", listOf(jazz, rock, secret)) }
    private lateinit var settings: SettingsRepository

    @Before
    fun setUp() {
        bluetoothReady()
        settings = provided()
    }

    @After
    fun tearDown() = scope.cancel()

    private fun mainViewModel(): MainViewModel {
        val bluetooth = provided<BluetoothRepo>()
        val castDevice = provided<CastDeviceRepo>()
        // Both use cases share the app's scope, picked by binding name so that the Bluetooth scope
        // is not taken.
        val appScope = provided<CoroutineScope>("providesCoroutineScope")
        return MainViewModel(
            bluetooth, provided(), castDevice, provided(), settings, provided(), provided(),
            GetPresentBroadcastersUseCase(bluetooth, castDevice, appScope),
            GetPersistedBroadcastersUseCase(provided(), appScope), app
        )
    }

    private fun connect() {
        val bluetooth = provided<BluetoothRepo>()
        bluetooth.connect(receiver.device)
        waitFor("the connection") { bluetooth.connectionState.value is ConnectionState.Connected }
    }

    private fun save(value: Boolean, key: androidx.datastore.preferences.core.Preferences.Key<Boolean>) =
        runBlocking { settings.saveValue(value, key) }

    /** The app's list of broadcasts, kept observed. */
    private fun MainViewModel.list(): () -> List<BroadcastSummary> = broadcasts.observed().let { { it() ?: emptyList() } }

    /**
     * The summary's broadcast, or null when no entry has that name.
     */
    private fun List<BroadcastSummary>.named(name: String) = firstOrNull { it.name == name }?.broadcast

    /**
     * Playing means added to the receiver with at least one subgroup playing; null or any other
     * state counts as not playing.
     */
    private val Broadcast?.playing get() = this is Broadcast.Added && subgroups.any { it.isPlaying }

    /**
     * Matched by identity against the stub's slots, which may hold null entries; null when no slot
     * holds the source.
     */
    private fun slotOf(source: Receiver.Source) = receiver.slots.firstOrNull { it?.source === source }

    @Test
    fun broadcastScanListsTheSourcesAndRestartsAfterATimeout() {
        runBlocking { settings.saveValue(10, PreferencesKeys.SCAN_PERIOD_KEY) }
        // The app, already started, reads the saved period a moment later, as after the change below.
        pass(500)
        val viewModel = mainViewModel()
        val list = viewModel.list()
        val scanState = viewModel.scanDelegatorStatus.observed()
        connect()
        // Auto scan: a scan starts on connection, with the scan period of the settings.
        waitFor("the automatic scan") { receiver.scanning }
        // The period is saved in seconds: the 10 saved above reaches the receiver as 10_000 ms.
        assertEquals(10_000, receiver.scanPeriodMs)
        waitFor("the sources") { list().map { it.name }.containsAll(listOf("Jazz", "Rock", "Secret")) }
        assertTrue(list().all { it.broadcast is Broadcast.NotAdded })
        waitFor("the scan state") { scanState()?.status == GScanningStatus.STARTED }

        runBlocking { settings.saveValue(5, PreferencesKeys.SCAN_PERIOD_KEY) }
        // Gives the app time to read the new 5 s period before the manual scan, which then runs
        // with 5_000 ms.
        pass(500)
        // The count taken before the request tells a new scan apart from one already running; a
        // count above scans + 1 within 8 s shows that the 5 s scan timed out and started again.
        val scans = receiver.scans
        viewModel.startBroadcasterScan()
        waitFor("the scan by hand") { receiver.scans > scans }
        assertEquals(5_000, receiver.scanPeriodMs)
        // Auto refresh: the scan that timed out starts again.
        waitFor("the scan again", 8_000) { receiver.scans > scans + 1 && receiver.scanning }

        // Without auto refresh, the scan stops when its time is up.
        save(false, PreferencesKeys.AUTO_REFRESH_KEY)
        // With refresh off, the next 5 s timeout ends scanning, reported as TIMEOUT with status
        // STOPPED.
        waitFor("the timeout", 8_000) { scanState()?.result == GBroadcastScanResult.TIMEOUT }
        assertEquals(GScanningStatus.STOPPED, scanState()?.status)
        assertFalse(receiver.scanning)
    }

    @Test
    fun playAndStopABroadcastAndReplaceItWithSingleBass() {
        val viewModel = mainViewModel()
        val list = viewModel.list()
        // Single BASS is on by default, as the settings test checks.
        connect()
        waitFor("the sources") { list().named("Jazz") != null }

        // The same action starts and stops; the summary is read anew each time, since the
        // broadcast changes from NotAdded to Added.
        viewModel.onActionPlayPause(list().named("Jazz")!!)
        waitFor("Jazz playing") { list().named("Jazz").playing }
        assertTrue(slotOf(jazz)!!.playing)

        viewModel.onActionPlayPause(list().named("Jazz")!!)
        waitFor("Jazz stopped") { list().named("Jazz").let { it is Broadcast.Added && !it.playing } }
        assertFalse(slotOf(jazz)!!.playing)

        // With single BASS, playing a second broadcast takes the first one's place.
        viewModel.onActionPlayPause(list().named("Rock")!!)
        waitFor("Rock playing") { list().named("Rock").playing }
        assertEquals(null, slotOf(jazz))
        waitFor("Jazz to leave the receiver's sources") { list().named("Jazz") is Broadcast.NotAdded }
    }

    @Test
    fun aFullReceiverFreesTheSlotOfAnUnsyncedSourceFirst() {
        // With single BASS off, broadcasts are added side by side until the receiver has no free
        // slot.
        save(false, PreferencesKeys.SINGLE_BASS_KEY)
        val news = Receiver.Source("News", byteArrayOf(0x21, 0x21, 0x21))
        // Sources are set before connecting, and here the receiver is built on first use.
        receiver.sources = listOf(jazz, secret, news)
        val viewModel = mainViewModel()
        val list = viewModel.list()
        connect()
        waitFor("the sources") { list().named("News") != null }

        // Secret stays synced without audio until it has its code; Jazz plays, then stops.
        viewModel.onActionPlayPause(list().named("Secret")!!)
        waitFor("Secret synced") { (list().named("Secret") as? Broadcast.Added)?.syncState?.paSyncState == PASyncState.SYNCED_TO_PA }
        viewModel.onActionPlayPause(list().named("Jazz")!!)
        waitFor("Jazz playing") { list().named("Jazz").playing }
        viewModel.onActionPlayPause(list().named("Jazz")!!)
        // Stopped Jazz stays added but not synced to PA, which makes its slot the one freed for
        // News.
        waitFor("Jazz stopped") { (list().named("Jazz") as Broadcast.Added).syncState.paSyncState == PASyncState.NOT_SYNC_TO_PA }

        viewModel.onActionPlayPause(list().named("News")!!)
        waitFor("News playing") { list().named("News").playing }
        // No empty slot remains and Jazz is gone, while Secret, still synced, keeps its slot.
        assertEquals(setOf(secret, news), receiver.slots.map { it?.source }.toSet())
    }

    @Test
    fun theListKeepsWhatTheLastScanHeardAndEmptiesWhenDisconnected() {
        // An rssi of -95 is expected to be too weak to list; the check below looks for its
        // broadcast id.
        val weak = Receiver.Source("Far away", byteArrayOf(0x66, 0x66, 0x66), rssi = -95)
        receiver.sources = listOf(jazz, rock, weak)
        val viewModel = mainViewModel()
        val list = viewModel.list()
        val scanState = viewModel.scanDelegatorStatus.observed()
        connect()
        waitFor("the sources") { list().named("Jazz") != null && list().named("Rock") != null }
        // Broadcast ids read as hex bytes separated by spaces, so 0x66 0x66 0x66 is "66 66 66".
        assertTrue(list().none { it.broadcast.broadcastId == "66 66 66" })

        // Rock goes off the air: once a scan has timed out, what it did not hear leaves the list.
        receiver.sources = listOf(jazz)
        // 15 s leaves room for the running scan to time out and for a later one to miss Rock.
        waitFor("Rock to leave the list", 15_000) { list().named("Rock") == null }
        assertTrue(list().named("Jazz") != null)

        provided<BluetoothRepo>().disconnect()
        waitFor("an empty list") { list().isEmpty() }
        assertEquals(GScanningStatus.STOPPED, scanState()?.status)
    }

    @Test
    fun anEncryptedBroadcastPlaysWithTheRightCode() {
        val viewModel = mainViewModel()
        val list = viewModel.list()
        connect()
        waitFor("the sources") { list().named("Secret") != null }

        viewModel.onActionPlayPause(list().named("Secret")!!)
        // Adding an encrypted source leads first to a code request rather than to playing.
        waitFor("the code request") {
            (list().named("Secret") as? Broadcast.Added)?.syncState?.bigEncryption == BigEncryption.BROADCAST_CODE_REQUIRED
        }
        assertFalse(list().named("Secret").playing)

        viewModel.sendBroadcastCode(list().named("Secret") as Broadcast.Added, "wrong")
        waitFor("the bad code") { (list().named("Secret") as Broadcast.Added).syncState.bigEncryption == BigEncryption.BAD_CODE }
        // The rejected code comes back padded with zeros, so trailing NULs are trimmed before the
        // comparison.
        assertEquals("wrong", String((list().named("Secret") as Broadcast.Added).syncState.badCode).trimEnd('\u0000'))

        viewModel.sendBroadcastCode(list().named("Secret") as Broadcast.Added, "secret")
        waitFor("Secret playing") { list().named("Secret").playing }

        // Cancelling the code after playing leaves Secret added but no longer synced to PA.
        viewModel.cancelBroadcastCode(list().named("Secret") as Broadcast.Added)
        waitFor("Secret stopped") {
            (list().named("Secret") as? Broadcast.Added)?.syncState?.paSyncState == PASyncState.NOT_SYNC_TO_PA
        }
    }

    @Test
    fun aBroadcastThatPlayedIsKeptAsRecent() {
        save(true, PreferencesKeys.SHOW_RECENT_KEY)
        val viewModel = mainViewModel()
        val list = viewModel.list()
        connect()
        waitFor("the sources") { list().named("Jazz") != null }
        viewModel.onActionPlayPause(list().named("Jazz")!!)
        // isPersisted marks entries saved as recent, which requires SHOW_RECENT switched on above.
        waitFor("Jazz listed as recent") { list().firstOrNull { it.name == "Jazz" }?.isPersisted == true }

        // A later start reads it back with its name.
        val recent = GetPersistedBroadcastersUseCase(
            BroadcastersRepositoryImpl(DataStoreFactory.create(PersistedBroadcasterSetSerializer) { restartCopy("broadcasters.pb") }),
            scope
        )().kept(scope)
        // The use case reads a new repository on a copy of broadcasters.pb, since the app's
        // DataStore still has the file open. Each pair gives the saved name first and the
        // broadcast second.
        waitFor("the recent broadcast after a restart") { recent.value.map { it.first.name } == listOf("Jazz") }
        assertEquals("11 22 33", recent.value.single().second.broadcastId)

        // A broadcast that is playing is saved again at once, so Jazz stops before it is removed.
        viewModel.onActionPlayPause(list().named("Jazz")!!)
        waitFor("Jazz stopped") { list().named("Jazz").let { it is Broadcast.Added && !it.playing } }
        viewModel.onActionRemove(list().named("Jazz")!!)
        // Removing only forgets the saved entry: Jazz stays listed, with isPersisted false.
        waitFor("Jazz forgotten") { list().firstOrNull { it.name == "Jazz" }?.isPersisted == false }
    }

    @Test
    fun aCorruptFileOfRecentBroadcastsIsReplacedByAnEmptySet() = runBlocking {
        // The bytes written do not form a readable set, so the first read must give an empty set
        // instead of failing.
        app.preferencesDataStoreFile("broadcasters.pb").apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(0x0A, 0x7F, 0x01))
        val recent = provided<BroadcastersRepository>()
        assertEquals(0, recent.broadcastersFlow.first().broadcastersCount)

        // A save after the replacement works and reads back with its name.
        recent.saveBroadcaster(Broadcast.NotAdded(byteArrayOf(1, 2, 3), SourceAddressType.Public, ByteArray(6), 0, emptyArray()), "News")
        assertEquals("News", recent.broadcastersFlow.first().broadcastersMap.values.single().name)
    }

    @Test
    fun showRecentAndShowScannedOnlyFilterTheList() {
        val gone = Broadcast.NotPresent(byteArrayOf(1, 2, 3), SourceAddressType.Public, ByteArray(6), 0, emptyArray())
        // Saved before the view model exists, so the list holds a NotPresent entry that stays
        // hidden while SHOW_RECENT is off.
        runBlocking { provided<BroadcastersRepository>().saveBroadcaster(gone, "Yesterday") }
        val viewModel = mainViewModel()
        val list = viewModel.list()
        connect()
        waitFor("the sources") { list().named("Jazz") != null }
        assertEquals(null, list().named("Yesterday"))

        save(true, PreferencesKeys.SHOW_RECENT_KEY)
        waitFor("the recent broadcast") { list().named("Yesterday") is Broadcast.NotPresent }

        save(true, PreferencesKeys.SHOW_SCANNED_ONLY_KEY)
        // Show-scanned-only hides the recent entry again, while the scanned sources stay.
        waitFor("only what the scan found") { list().named("Yesterday") == null && list().named("Jazz") != null }
    }

    @Test
    fun settingsAreSavedAndReadBackAfterARestart() = runBlocking {
        // Defaults: auto scan, auto refresh and single BASS on, recent and scanned-only off,
        // ScanPeriod.FIVE, and terms not accepted.
        assertEquals(
            listOf(true, true, true, false, false, ScanPeriod.FIVE, false),
            with(settings) {
                listOf(
                    autoScanEnabled.first(), autoRefreshScanEnabled.first(), singleBassCharEnabled.first(),
                    showRecentBroadcastsEnabled.first(), showOnlyScannedBroadcastsEnabled.first(), scanPeriod.first(),
                    acceptedTerms.first()
                )
            }
        )
        listOf(
            PreferencesKeys.AUTO_SCAN_KEY, PreferencesKeys.AUTO_REFRESH_KEY, PreferencesKeys.SINGLE_BASS_KEY
        ).forEach { settings.saveValue(false, it) }
        listOf(
            PreferencesKeys.SHOW_RECENT_KEY, PreferencesKeys.SHOW_SCANNED_ONLY_KEY, PreferencesKeys.TERMS_KEY
        ).forEach { settings.saveValue(true, it) }
        // 60 is the stored value that reads back as ScanPeriod.MINUTE.
        settings.saveValue(60, PreferencesKeys.SCAN_PERIOD_KEY)

        // Reads a copy of the preferences file as a later start would, since the app's DataStore
        // is still open on the original.
        val later = SettingsRepositoryImpl(PreferenceDataStoreFactory.create { restartCopy("Auracast_Preferences") })
        assertEquals(
            listOf(false, false, false, true, true, ScanPeriod.MINUTE, true),
            with(later) {
                listOf(
                    autoScanEnabled.first(), autoRefreshScanEnabled.first(), singleBassCharEnabled.first(),
                    showRecentBroadcastsEnabled.first(), showOnlyScannedBroadcastsEnabled.first(), scanPeriod.first(),
                    acceptedTerms.first()
                )
            }
        )
    }

    @Test
    fun volumeChangesReachTheReceiverAndItsStateComesBack() {
        val volume = provided<VolumeRepository>()
        val state = volume.volumeState.kept(scope)
        connect()
        // The state shows 128 once the connection is up.
        waitFor("the volume state") { (state.value as? Volume.State)?.volumeSetting == 128 }

        // The expected values move in steps of 16 from 128: up gives 144, down returns to 128, and
        // setVolume(-2) gives 96, which is 128 - 2 × 16.
        runBlocking { volume.increaseVolume() }
        waitFor("volume up") { (state.value as Volume.State).volumeSetting == 144 }
        runBlocking { volume.decreaseVolume() }
        waitFor("volume down") { (state.value as Volume.State).volumeSetting == 128 }
        runBlocking { volume.setVolume(-2) }
        waitFor("the absolute volume") { (state.value as Volume.State).volumeSetting == 96 }
        // Three changes so far, counted both by the receiver and in the state's change counter.
        assertEquals(3, receiver.volumeCounter)
        assertEquals(3, (state.value as Volume.State).changeCounter.toInt())
        // The absolute volume stays within its range.
        runBlocking { volume.setVolume(20) }
        // setVolume(20) would be 128 + 20 × 16 = 448, past 255, so the setting is expected to stop
        // at 255.
        waitFor("the highest volume") { (state.value as Volume.State).volumeSetting == 255 }
    }
}
