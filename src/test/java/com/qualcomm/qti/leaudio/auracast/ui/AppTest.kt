/*
 * End-to-end UI tests that drive the app through the Screen helper against stub Receivers. They
 * cover the terms screen, scanning and filtering, the permission and Bluetooth prompts, connecting
 * and its failures, playing and forgetting broadcasts, the menu, details, settings, volume keys
 * and backgrounding. Every test starts with Bluetooth ready and a fresh Screen, and closeAll runs
 * after it, so no screen outlives its test. Most tests mark the terms accepted, and some save
 * settings, before start, so the app opens past the terms with those values in place.
 */
package com.qualcomm.qti.leaudio.auracast.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import com.qualcomm.qti.leaudio.auracast.PreferencesKeys
import com.qualcomm.qti.leaudio.auracast.data.ScanPeriod
import com.qualcomm.qti.leaudio.auracast.pass
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.qualcomm.qti.leaudio.auracast.NoCrashRule
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.switchBluetooth
import com.qualcomm.qti.leaudio.auracast.app
import com.qualcomm.qti.leaudio.auracast.bluetoothReady
import com.qualcomm.qti.leaudio.auracast.data.BroadcastersRepository
import com.qualcomm.qti.leaudio.auracast.data.ScanRepo
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository
import com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ConnectionContent
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.MainViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.qualcomm.qti.leaudio.auracast.provided
import com.qualcomm.qti.leaudio.auracast.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.Receiver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppTest {
    @get:Rule
    val noCrash = NoCrashRule()

    private lateinit var screen: Screen

    @Before
    fun setUp() {
        bluetoothReady()
        screen = Screen()
    }

    @After
    fun tearDown() = screen.closeAll()

    /**
     * The speaker is lazy, so it is built only in tests that use it. JUnit makes a new AppTest for
     * each test, so no test sees another's speaker state. Cinema's code is padded with zeros to 16
     * bytes.
     */
    private val speaker by lazy {
        Receiver(
            "Living room speaker", "00:11:22:33:44:01",
            listOf(
                Receiver.Source("Jazz FM", byteArrayOf(0x11, 0x22, 0x33)),
                Receiver.Source("Cinema", byteArrayOf(0x77, 0x12, 0x34), code = "cinema".toByteArray().copyOf(16)),
            )
        )
    }

    @Test
    fun firstStartShowsTheTermsUntilTheyAreAccepted() = with(screen.start()) {
        waitForText("Accept")
        assertEquals(R.id.legal_fragment, destination)
        // Here the terms are shown in a pager that holds a single page.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.pdf_view_pager).adapter!!.itemCount)

        tap("Decline")
        // Declining only shows a toast and keeps the terms on screen.
        assertEquals(string(R.string.terms_decline_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.legal_fragment, destination)

        tap("Accept")
        waitFor("the scan screen") { destination == R.id.scan_fragment }
        close()

        // A second start after acceptance opens the scan screen directly, so the acceptance is
        // kept between starts.
        start()
        waitForText(string(R.string.title_scan))
        assertEquals(R.id.scan_fragment, destination)
    }

    @Test
    fun scanScreenListsAndFiltersTheReceivers() = with(screen) {
        termsAccepted()
        speaker.advertise()
        Receiver("Earbuds", "00:11:22:33:44:02").advertise()
        start()
        waitForText("Living room speaker")
        waitForText("Earbuds")

        // "ear" matches "Earbuds" despite the capital E, and it hides the speaker.
        type(R.id.device_search_bar, "ear")
        waitFor("the filtered list") { !shows("Living room speaker") && shows("Earbuds") }
        type(R.id.device_search_bar, "kitchen")
        waitForText(string(R.string.scan_filtered_list_empty_title))
        // Clearing the text brings back the full list before the refresh check.
        type(R.id.device_search_bar, "")

        val scanRepo = provided<ScanRepo>()
        // Stopping the scan ends the refresh spinner, so the pull below has to start a new scan by
        // itself.
        scanRepo.stopScan()
        waitFor("the scan to end") { !activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing }
        pullToRefresh(R.id.swipe_refresh_layout)
        waitFor("a new scan") { scanRepo.isScanning.value }

        menu(R.id.action_help)
        waitForText(string(R.string.help_section_setup_application_title))
        assertEquals(R.id.help_fragment, destination)
    }

    @Test
    fun withNoReceiverTheEmptyMessageShows() = with(screen) {
        termsAccepted()
        start()
        // While a scan runs with nothing found, the in-progress empty message shows. Once the scan
        // stops, the plain empty message replaces it.
        waitForText(string(R.string.scan_list_empty_in_progress_title))
        provided<ScanRepo>().stopScan()
        waitForText(string(R.string.scan_list_empty_title))
    }

    @Test
    fun refusedPermissionsShowTheSnackbarThatOpensTheAppSettings() = with(screen) {
        termsAccepted()
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        start()
        waitFor("the permission request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // A value of -1 for each permission is PackageManager.PERMISSION_DENIED, so the request is
        // answered as refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        waitForText(string(R.string.permission_error_snackbar))

        tap(string(R.string.button_navigate_settings))
        // The snackbar action opens this app's details page in system settings, addressed by a
        // package: URI.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun bluetoothOffAsksToSwitchItOn() = with(screen) {
        termsAccepted()
        switchBluetooth(false)
        start()
        // nextStartedActivityForResult removes the intent it returns, so this wait uses up the
        // first enable request.
        waitFor("the request to switch Bluetooth on") {
            shadowOf(activity).nextStartedActivityForResult?.intent?.action == BluetoothAdapter.ACTION_REQUEST_ENABLE
        }

        // Back from another screen, the request is made once more, not once for each visit.
        menu(R.id.action_help)
        waitFor("the help screen") { destination == R.id.help_fragment }
        back()
        waitFor("the scan screen") { destination == R.id.scan_fragment }
        // This pause leaves a second for any repeated requests to start. The queue is then
        // drained, and exactly one request must have followed the first.
        pass(1000)
        val requests = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(1, requests.count { it.intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE })
    }

    /** The list row that shows [name], null when none does. */
    private fun Screen.rowOf(name: String): View? {
        var view: View? = if (shows(name)) viewWith(name) else null
        // Climbs from the view that carries the name to the ancestor whose parent is the
        // RecyclerView, which is the row's item view.
        while (view != null && view.parent !is RecyclerView) view = view.parent as? View
        return view
    }

    /** The state a broadcast's row shows, null when it has no row. */
    private fun Screen.rowState(name: String): String? =
        rowOf(name)?.findViewById<TextView>(R.id.broadcast_state)?.text?.toString()

    /** Whether the broadcast's row is one of the recent broadcasts, which can be swiped away. */
    private fun Screen.isRecent(name: String): Boolean {
        val list = activity.findViewById<RecyclerView>(R.id.BroadcastsList)
        // Reads the adapter's items rather than the views. A Device item with this name whose
        // swipeable flag is set counts as recent.
        return (list.adapter as BroadcastAdapter).items.any {
            it is BroadcastAdapter.Item.Device && it.broadcastSummary.name == name && it.swipeable
        }
    }

    /**
     * Takes the first EditText on screen, so the cast fails when no dialog input is shown.
     */
    private fun Screen.dialogInput() = viewWhere { it is EditText } as EditText

    /**
     * Empty slots are null. A slot counts only when it holds the named source and its PA sync is
     * PA_SYNCED.
     */
    private fun slotSynced(receiver: Receiver, name: String) =
        receiver.slots.any { it?.source?.name == name && it.paSync == Receiver.PA_SYNCED }

    private fun Screen.connectTo(receiver: Receiver) {
        receiver.advertise()
        start()
        waitForText(receiver.name!!)
        tap(receiver.name!!)
        // Done only when the stub reports the link and the connection panel is hidden, so the
        // caller's next steps start on the main screen.
        waitFor("the connection") { receiver.connected && !activity.findViewById<View>(R.id.connection_view).isShown }
    }

    @Test
    fun tappingAReceiverConnectsAndAFailedConnectionOffersRetryChangeAndHelp() = with(screen) {
        termsAccepted()
        // This receiver needs a bond and does not grant it by itself, so the connection stalls
        // until bond() is called below.
        val paired = Receiver("Paired speaker", "00:11:22:33:44:01", bondRequired = true, bondsAtOnce = false).apply { advertise() }
        val away = Receiver("Far speaker", "00:11:22:33:44:03", reachable = false).apply { advertise() }
        start()
        waitForText("Paired speaker")
        val panel = mutableListOf<ConnectionContent>()
        // observeForever needs no lifecycle owner, so every ConnectionContent posted is collected,
        // including states the screen has already replaced.
        ViewModelProvider(activity)[MainViewModel::class.java].connectionContent.observeForever { panel += it }
        tap("Paired speaker")
        // The connection waits for the bond, so its progress stays on the panel until it is seen.
        waitFor("the connection in progress") { panel.any { it.show && it.inProgress } }
        paired.bond()
        waitFor("the connection") { paired.connected && !activity.findViewById<View>(R.id.connection_view).isShown }
        assertEquals(R.id.main_fragment, destination)

        menu(R.id.action_change_device)
        waitFor("the scan screen") { destination == R.id.scan_fragment }
        waitForText("Far speaker")
        tap("Far speaker")
        waitForText(string(R.string.button_try_again))
        // Each attempt opens a new BluetoothGatt on the unreachable device, so a larger count
        // proves that try again made another attempt.
        val attempts = shadowOf(away.device).bluetoothGatts.size
        tap(string(R.string.button_try_again))
        waitFor("another attempt") { shadowOf(away.device).bluetoothGatts.size > attempts }
        waitForText(string(R.string.button_try_again))

        val failedText = activity.findViewById<TextView>(R.id.connection_failed_text).text as Spanned
        assertEquals("The connection failed. See help for what to try.", failedText.toString())
        // Exactly one clickable span is expected, and it covers the word help.
        val link = failedText.getSpans(0, failedText.length, ClickableSpan::class.java).single()
        assertEquals("help", failedText.substring(failedText.getSpanStart(link), failedText.getSpanEnd(link)))
        // Taps one character past the length of the prefix, a position the test expects to fall
        // inside the help link.
        tapText(R.id.connection_failed_text, string(R.string.broadcasts_failed_connection_text_prefix).length + 1)
        waitForText(string(R.string.help_connect_earbuds_error_title))
        // The link opens help at the connection error topic, so the setup section is not on
        // screen.
        assertFalse(shows(string(R.string.help_section_setup_application_title)))
        back()
        // Back from help returns to the failure panel, whose change device button leads to the
        // scan screen.
        waitForText(string(R.string.button_change_device))
        tap(string(R.string.button_change_device))
        waitFor("the scan screen") { destination == R.id.scan_fragment }
    }

    @Test
    fun theFailurePanelSaysWhyTheConnectionFailed() = with(screen) {
        termsAccepted()
        // With missing set to Receiver.REPORT, the connection fails with the unsupported-device
        // reason checked below.
        Receiver("Old speaker", "00:11:22:33:44:05", missing = Receiver.REPORT).apply { advertise() }
        start()
        waitForText("Old speaker")
        tap("Old speaker")
        waitForText(string(R.string.broadcasts_failed_connection_unsupported_device))
        tap(string(R.string.button_change_device))

        speaker.advertise()
        waitForText("Living room speaker")
        tap("Living room speaker")
        waitFor("the connection") { speaker.connected && !activity.findViewById<View>(R.id.connection_view).isShown }
        // Turning Bluetooth off while connected brings the failure panel back, this time with the
        // Bluetooth-unavailable reason.
        switchBluetooth(false)
        waitForText(string(R.string.broadcasts_failed_connection_bluetooth_unavailable))
    }

    @Test
    fun mainScreenPlaysStopsAndForgetsBroadcasts() = with(screen) {
        termsAccepted()
        // These are saved before start. With auto scan and auto refresh off, the main screen asks
        // for a swipe instead of scanning. With recent broadcasts shown, a played broadcast gets a
        // recent section.
        runBlocking {
            provided<SettingsRepository>().apply {
                saveValue(false, PreferencesKeys.AUTO_SCAN_KEY)
                saveValue(false, PreferencesKeys.AUTO_REFRESH_KEY)
                saveValue(true, PreferencesKeys.SHOW_RECENT_KEY)
            }
        }
        connectTo(speaker)
        waitForText(string(R.string.broadcasts_swipe_to_scan))

        pullToRefresh(R.id.SwipeRefreshLayout)
        waitForText("Jazz FM")
        assertTrue(shows(string(R.string.broadcasts_available_broadcasts_title)))
        assertTrue(activity.findViewById<View>(R.id.indicator).isShown)
        assertEquals(string(R.string.sync_state_available), rowState("Jazz FM"))

        tap("Jazz FM")
        waitFor("Jazz FM playing") { rowState("Jazz FM") == string(R.string.sync_state_playing) }
        waitForText(string(R.string.broadcasts_recent_broadcasts_title))
        // Tapping a broadcast that is playing stops it and marks it available again.
        tap("Jazz FM")
        waitFor("Jazz FM stopped") { rowState("Jazz FM") == string(R.string.sync_state_available) }

        tap("Cinema")
        waitForText(string(R.string.broadcasts_set_broadcast_code_message))
        // A wrong code brings a retry prompt. Cancelling it leaves the stub's Cinema slot out of
        // PA sync.
        dialogInput().setText("wrong")
        tap(string(R.string.button_join))
        waitForText(string(R.string.broadcasts_retry_broadcast_code_message))
        tap(string(R.string.button_cancel))
        waitFor("Cinema stopped") { !slotSynced(speaker, "Cinema") }

        tap("Cinema")
        waitForText(string(R.string.broadcasts_set_broadcast_code_message))
        // "cinema" matches the speaker's zero-padded 16-byte code, so Cinema plays.
        dialogInput().setText("cinema")
        tap(string(R.string.button_join))
        waitFor("Cinema playing") {
            rowState("Cinema") == string(R.string.sync_state_playing)
        }

        assertTrue(isRecent("Jazz FM"))
        // Swiping removes Jazz FM from the recent broadcasts, but the scan still lists it. The
        // stored broadcasters then hold only Cinema.
        swipeAway(rowOf("Jazz FM")!!)
        waitFor("Jazz FM forgotten") { !isRecent("Jazz FM") && shows("Jazz FM") }
        assertEquals(listOf("Cinema"), runBlocking { provided<BroadcastersRepository>().broadcastersFlow.first() }.broadcastersMap.values.map { it.name })

        // Pressing back on the main screen does not leave it.
        back()
        assertEquals(R.id.main_fragment, destination)
    }

    @Test
    fun menuShowsBatteryAndVersionAndLeadsToTheOtherScreens() = with(screen) {
        termsAccepted()
        connectTo(speaker)
        // The battery item stays hidden until a level is known for the connected speaker.
        waitFor("the battery level") { menuItem(R.id.menu_battery)?.isVisible == true }
        assertEquals("80%", menuItem(R.id.menu_battery).title)

        // The version dialog shows the app build, the device's name and address, and its firmware
        // version.
        menu(R.id.app_version)
        waitForText(string(R.string.build_version_txt, "1.1.0 (50)"))
        assertTrue(shows("Living room speaker") && shows("00:11:22:33:44:01"))
        assertTrue(shows(string(R.string.firmware_version_txt, "2.4.1")))
        tap(string(R.string.button_ok))

        menu(R.id.action_help)
        waitFor("the help screen") { destination == R.id.help_fragment }
        back()
        menu(R.id.action_settings)
        waitFor("the settings screen") { destination == R.id.settings_fragment }
        back()
        // Changing device returns to scanning and disconnects the speaker.
        menu(R.id.action_change_device)
        waitFor("the scan screen") { destination == R.id.scan_fragment }
        waitFor("the disconnection") { !speaker.connected }
    }

    @Test
    fun broadcastDetailsShowItsInformationAndPlayIt() = with(screen) {
        termsAccepted()
        connectTo(speaker)
        waitForText("Jazz FM")
        // The row's more info button opens the detail screen for this broadcast.
        rowOf("Jazz FM")!!.findViewById<View>(R.id.more_info).performClick()
        waitFor("the details") { destination == R.id.broadcaster_detail_fragment && shows("11 22 33") }
        assertTrue(shows(string(R.string.source_address_type_text)) && shows("Random"))
        assertTrue(shows("12 34 56 78 9a 33"))

        // Playing from the details turns the button into stop. After PA sync, the details show the
        // source id and the not-encrypted state, and the stub reports Jazz FM playing.
        tap(string(R.string.button_play))
        waitForText(string(R.string.button_stop))
        waitForText(string(R.string.pa_sync_state_synchronized))
        assertTrue(shows(string(R.string.source_id_text)) && shows(string(R.string.encryption_state_not_encrypted)))
        waitFor("the audio") { speaker.slots.any { it?.source?.name == "Jazz FM" && it.playing } }
    }

    @Test
    fun settingsChangeWhatTheAppDoesAndPersist() = with(screen) {
        termsAccepted()
        connectTo(speaker)
        menu(R.id.action_settings)
        waitForText(string(R.string.settings_scan_auto_start))
        val settings = provided<SettingsRepository>()
        fun switchOf(id: Int) = activity.findViewById<View>(id).findViewById<SwitchCompat>(R.id.setting_switch)

        // Show scanned only starts disabled, and it becomes enabled once show recent has been
        // switched on and saved.
        assertFalse(switchOf(R.id.show_scanned_only_setting).isEnabled)
        switchOf(R.id.show_recent_setting).performClick()
        waitFor("show recent saved") { runBlocking { settings.showRecentBroadcastsEnabled.first() } }
        waitFor("show scanned only enabled") { switchOf(R.id.show_scanned_only_setting).isEnabled }
        switchOf(R.id.show_scanned_only_setting).performClick()
        // Each click flips its switch. The wait below expects these three to end up off, so they
        // were on before.
        switchOf(R.id.auto_scan_setting).performClick()
        switchOf(R.id.auto_refresh_setting).performClick()
        switchOf(R.id.single_bass_setting).performClick()
        // Picks the spinner entry by the enum's ordinal, which relies on the entries following
        // ScanPeriod order.
        activity.findViewById<View>(R.id.scan_period_setting).findViewById<Spinner>(R.id.setting_spinner)
            .setSelection(ScanPeriod.TWENTY.ordinal)
        waitFor("the settings saved") {
            runBlocking {
                with(settings) {
                    showOnlyScannedBroadcastsEnabled.first() && !autoScanEnabled.first() && !autoRefreshScanEnabled.first() &&
                        !singleBassCharEnabled.first() && scanPeriod.first() == ScanPeriod.TWENTY
                }
            }
        }

        // The scan period is the one the receiver is asked for; without single BASS, two
        // broadcasts play at once.
        back()
        waitFor("the main screen") { destination == R.id.main_fragment }
        // The pause lets the main screen settle before the manual scan is pulled.
        pass(500)
        pullToRefresh(R.id.SwipeRefreshLayout)
        // The receiver must be asked for 20000 ms, the TWENTY period.
        waitFor("a scan of 20 seconds") { speaker.scanning && speaker.scanPeriodMs == 20_000 }
        waitForText("Jazz FM")
        tap("Jazz FM")
        waitFor("Jazz FM playing") { rowState("Jazz FM") == string(R.string.sync_state_playing) }
        tap("Cinema")
        waitForText(string(R.string.broadcasts_set_broadcast_code_message))
        // With single BASS off, Jazz FM keeps its slot while Cinema is being added, so every slot
        // on the speaker is in use.
        assertTrue(speaker.slots.all { it != null })
    }

    @Test
    fun volumeKeysChangeTheReceiversVolume() = with(screen) {
        termsAccepted()
        connectTo(speaker)
        pass(500)
        // Holding up with 5 gives two steps, to 160, and down with 0 gives one step, to 144. So a
        // step is 16 and the speaker starts at 128.
        holdKey(KeyEvent.KEYCODE_VOLUME_UP, 5)
        waitFor("two steps up") { speaker.volume == 160 }
        holdKey(KeyEvent.KEYCODE_VOLUME_DOWN, 0)
        waitFor("a step down") { speaker.volume == 144 }
    }

    @Test
    fun inTheBackgroundTheAutomaticScanStops() = with(screen) {
        termsAccepted()
        connectTo(speaker)
        // This test changes no settings, and connecting starts an automatic scan.
        waitFor("the automatic scan") { speaker.scanning }
        // Going to the background stops the scan, and coming back to the foreground starts it
        // again.
        background()
        waitFor("the scan to stop") { !speaker.scanning }
        foreground()
        waitFor("the scan to start again") { speaker.scanning }
    }
}
