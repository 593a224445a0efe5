/*
 * Turns Bluetooth connection state, battery level, scan state and broadcast lists from the
 * repositories into LiveData for the UI, and passes user actions (connect, play or pause, remove,
 * broadcast codes) on to the repositories. The broadcast list merges persisted and currently
 * present broadcasts according to two display settings, and building it also saves broadcasts
 * whose name or source address info has changed. persistedNames is filled as the persisted flow
 * emits and is read while summaries are built. Broadcast codes are stored as lowercase hex strings
 * and decoded back to bytes when read.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.data.BatteryRepository
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo
import com.qualcomm.qti.leaudio.auracast.data.Broadcast
import com.qualcomm.qti.leaudio.auracast.data.BroadcastersRepository
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo
import com.qualcomm.qti.leaudio.auracast.data.DataStoreRepository
import com.qualcomm.qti.leaudio.auracast.data.DeviceInfoRepository
import com.qualcomm.qti.leaudio.auracast.data.GScanState
import com.qualcomm.qti.leaudio.auracast.data.GScanningStatus
import com.qualcomm.qti.leaudio.auracast.data.IdCodes
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.decodeHex
import java.util.Arrays
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val bluetoothRepo: BluetoothRepo,
    private val dataStore: DataStoreRepository,
    private val castDeviceRepo: CastDeviceRepo,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val settingsRepository: SettingsRepository,
    private val broadcastersRepository: BroadcastersRepository,
    batteryRepository: BatteryRepository,
    getPresentBroadcasters: GetPresentBroadcastersUseCase,
    getPersistedBroadcasters: GetPersistedBroadcastersUseCase,
    private val app: Application
): ViewModel() {

    /**
     * Each flag reads the state's reason only on the Disconnected branch. Example:
     * Disconnected(BLUETOOTH_OFF) gives isDisconnected true, canShowDeviceSelection true,
     * hasConnectionFailed true, isLoading false and shouldAskForBlePermission false.
     * UNSUPPORTED_DEVICE is the only reason that hides device selection.
     */
    var connectionContent: LiveData<ConnectionContent> = bluetoothRepo.connectionState.map { state ->
        val isDisconnected = state !is ConnectionState.Connected
        val canShowDeviceSelection = state !is ConnectionState.Disconnected ||
                state.reason != ConnectionState.Disconnected.Reason.UNSUPPORTED_DEVICE
        // Any Disconnected reason other than these three leaves hasConnectionFailed false.
        val hasConnectionFailed = state is ConnectionState.Disconnected &&
                (state.reason == ConnectionState.Disconnected.Reason.FAILED_CONNECTION ||
                        state.reason == ConnectionState.Disconnected.Reason.UNSUPPORTED_DEVICE ||
                        state.reason == ConnectionState.Disconnected.Reason.BLUETOOTH_OFF)
        val isLoading = state is ConnectionState.Connecting || state is ConnectionState.Disconnecting
        val shouldAskForBlePermission = state !is ConnectionState.Disconnected ||
                state.reason != ConnectionState.Disconnected.Reason.BLUETOOTH_OFF
        ConnectionContent(
            isDisconnected,
            canShowDeviceSelection,
            hasConnectionFailed,
            isLoading,
            shouldAskForBlePermission,
            state
        )
    }.asLiveData()

    val scanDelegatorStatus: LiveData<GScanState> = castDeviceRepo.scanState.asLiveData()

    /**
     * Emits -1 whenever the link is not Connected, whatever the battery flow last reported.
     * combine emits only after both flows have produced a value, and again on each new value from
     * either.
     */
    val batteryLevel: LiveData<Int> = bluetoothRepo.connectionState.combine(batteryRepository.batteryLevel) { connectionState, batteryLevel ->
        if (connectionState !is ConnectionState.Connected) {
            -1
        } else {
            batteryLevel
        }
    }.asLiveData()

    private val presentBroadcasts: Flow<List<Broadcast>> = getPresentBroadcasters()
    private val persistedNames = mutableMapOf<String, String>()
    /**
     * The mapping fills persistedNames as a side effect, keyed by broadcastId. The upstream stays
     * active for one second after the last subscriber leaves, and the flow starts from an empty
     * list.
     */
    private val persistedBroadcasters: StateFlow<List<Broadcast>> =
        getPersistedBroadcasters().map { list -> list.map { (name, broadcast) ->
            persistedNames[broadcast.broadcastId] = name.name
            broadcast
        } }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), emptyList())

    /**
     * Any change to either setting restarts the inner combine. When showRecent is off, persisted
     * broadcasts are still collected, so persistedNames keeps filling, but they are left out of
     * the list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val _broadcasts: Flow<List<BroadcastSummary>> =
        settingsRepository.showRecentBroadcastsEnabled
            .combine(settingsRepository.showOnlyScannedBroadcastsEnabled) { showRecent, showScannedOnly ->
                BroadcastDisplaySettings(showRecent, showScannedOnly)
            }
            .flatMapLatest { settings ->
                combine(persistedBroadcasters, presentBroadcasts) { known, present ->
                    if (settings.showRecent) {
                        buildBroadcastsFlow(known, present, settings.showScannedOnly)
                    } else {
                        buildBroadcastsFlow(emptyList(), present, settings.showScannedOnly)
                    }
                }
            }

    val broadcasts: LiveData<List<BroadcastSummary>> = _broadcasts.asLiveData()

    /**
     * True only when both auto-scan options are off, the scan is stopped and the list is empty.
     * _broadcasts is a cold flow, so this collector runs its own copy of the broadcast pipeline.
     */
    val showScanHint: LiveData<Boolean> = combine(
        castDeviceRepo.scanState,
        _broadcasts,
        settingsRepository.autoScanEnabled,
        settingsRepository.autoRefreshScanEnabled
    ) { scanState, broadcasts, autoScanEnabled, autoRefreshScanEnabled ->
        !autoScanEnabled &&
            !autoRefreshScanEnabled &&
            scanState.status == GScanningStatus.STOPPED &&
            broadcasts.isEmpty()
    }.asLiveData()

    /**
     * Set by connect so observers of device see the chosen device.
     */
    private val bluetoothDevice: MutableLiveData<BluetoothDevice> = MutableLiveData()
    val device: LiveData<BluetoothDevice> = bluetoothDevice

    /**
     * Returns the repository's current snapshot without waiting for a new value.
     */
    fun getFirmwareRevision(): String? {
        return deviceInfoRepository.firmwareRevision.value
    }

    private fun buildBroadcastsFlow(
        knownBroadcasts: List<Broadcast>,
        presentBroadcasts: List<Broadcast>,
        showScannedOnly: Boolean
    ): List<BroadcastSummary> {
        val mapKnown = knownBroadcasts.associateBy { it.broadcastId }
        val mapPresent = presentBroadcasts.associateBy { it.broadcastId }
        // For an id found in both maps, the present broadcast wins because + keeps the right-hand
        // value.
        val mapAll = mapKnown + mapPresent
        val results = mutableListOf<BroadcastSummary>()
        for ((broadcastId, broadcast) in mapAll) {
            /* Current name first, then the persisted one, then a placeholder */
            var name = castDeviceRepo.getBroadcastNameById(broadcastId)
            if (name == null)
                name = persistedNames[broadcastId] ?: app.getString(R.string.unknown_broadcast)

            // With showRecent off, knownBroadcasts is empty, so isKnown is false and every playing
            // Added broadcast gets saved.
            val isKnown = mapKnown[broadcastId] != null
            val knownBroadcaster = knownBroadcasts.firstOrNull { it.broadcastId == broadcastId }
            val presentBroadcaster = presentBroadcasts.firstOrNull { it.broadcastId == broadcastId }

            /* Exclude from the list if not available anymore */
            if (!showScannedOnly || presentBroadcaster != null) {
                if (broadcast is Broadcast.Added) {
                    val isPlaying = broadcast.subgroups.any { it.isPlaying }
                    // && binds tighter than ||, so this reads: isPlaying || (isKnown && name
                    // differs from the persisted name).
                    if (isPlaying || isKnown && name != persistedNames[broadcastId]) {
                        // Example: a playing broadcast that is not persisted saves. A known,
                        // playing broadcast with the same name, address, address type and SID does
                        // not save.
                        var updateName = !isKnown
                        if (knownBroadcaster != null
                            && (!Arrays.equals(broadcast.sourceAddress, knownBroadcaster.sourceAddress)
                                    || broadcast.sourceAddressType != knownBroadcaster.sourceAddressType
                                    || broadcast.sourceAdvSid != knownBroadcaster.sourceAdvSid
                                    )
                        )
                        /* Source address info has changed */
                            updateName = true
                        if (name != persistedNames[broadcastId])
                            updateName = true
                        if (updateName) {
                            // Copied into a val so the coroutine captures a fixed, non-null value.
                            val finalName = name
                            // The save is asynchronous. If it makes the persisted flow emit again,
                            // the next pass finds the name and address already matching and does
                            // not save again.
                            viewModelScope.launch {
                                broadcastersRepository.saveBroadcaster(broadcast, finalName)
                            }
                        }
                    }
                }
                // Added or not, every broadcast that passes the scanned-only filter is listed.
                results.add(BroadcastSummary(broadcast, name, isKnown))
            }
        }
        // Plain String ordering, so the sort is case-sensitive.
        return results.sortedBy { it.name }
    }

    fun onActionPlayPause(broadcast: Broadcast) {
        // Uses the latest notified state for this broadcastId when one exists, so the play/pause
        // choice follows the current subgroup state rather than the possibly stale argument.
        val broadcast = castDeviceRepo.bassNotifications.value.value[broadcast.broadcastId] ?: broadcast
        if (broadcast is Broadcast.Added) {
            val isPlaying = broadcast.subgroups.any { it.isPlaying }
            if (isPlaying) {
                castDeviceRepo.stopBroadcasterSource(broadcast.broadcastId)
            } else {
                castDeviceRepo.startBroadcasterSource(broadcast.broadcastId, 0)
            }
        } else {
            // A broadcast that is not yet Added is added and started in one call.
            castDeviceRepo.addAndStartBroadcasterSource(broadcast)
        }
    }

    /**
     * Only calls removeBroadcaster and does not stop a playing source.
     */
    fun onActionRemove(broadcast: Broadcast) {
        viewModelScope.launch {
            broadcastersRepository.removeBroadcaster(broadcast)
        }
    }

    /**
     * Clears the stored broadcast info before the new scan starts.
     */
    fun startBroadcasterScan() {
        castDeviceRepo.clearBroadcastInfo()
        castDeviceRepo.startBroadcastScan()
    }

    fun disconnect() {
        bluetoothRepo.disconnect()
    }

    fun connect(device: BluetoothDevice) {
        bluetoothDevice.value = device
        bluetoothRepo.connect(device)
    }

    fun reconnect() {
        bluetoothRepo.reconnect()
    }

    override fun onCleared() {
        super.onCleared()
        Timber.i( "Main view model onCleared!")
    }

    fun sendBroadcastCode(broadcast: Broadcast.Added, code: String) {
        castDeviceRepo.setBroadcasterCode(broadcast, code)
    }

    /**
     * Cancelling the code prompt stops the source that asked for it.
     */
    fun cancelBroadcastCode(broadcast: Broadcast.Added) {
        castDeviceRepo.stopBroadcasterSource(broadcast.broadcastId)
    }

    /**
     * Each byte is written as two lowercase hex digits, with negative bytes in two's complement,
     * so [0x0A, 0xFF] becomes "0aff". Passing a fresh Job() makes the coroutine no longer a child
     * of viewModelScope's job, so clearing the ViewModel does not cancel it.
     */
    fun storeBroadcastCode(broadcastId: Int, password: ByteArray) {
        viewModelScope.launch(Job()) {
            val isSuccess = dataStore.savePassword(IdCodes(broadcastId,
                password.joinToString(separator = "") { byte -> "%02x".format(byte) }
            ))

            if (isSuccess) {
                Timber.i("Succeed in storing the broadcast code for $broadcastId ")
            } else {
                Timber.e("Failed to store the broadcast code for $broadcastId")
            }
        }
    }

    fun removeBroadcastCode(broadcastId: Int) {
        // Runs on a fresh Job() like storeBroadcastCode, so it is not cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch(Job()) {
            val isSuccess = dataStore.removePassword(broadcastId)
            if (isSuccess) {
                Timber.i("Succeed in removing the broadcast code for $broadcastId ")
            } else {
                Timber.e("Failed to remove the broadcast code for $broadcastId")
            }
        }
    }

    /**
     * Reads only the first emission of the stored list. Returns the decoded code of the first
     * entry with a matching id, or null when the list is empty, no entry matches or decoding
     * throws, in which case the stack trace is printed.
     */
    suspend fun retrievePasswordById(id: Int): ByteArray? {
        val passwordMap = dataStore.loadPasswords().first()

        try {
            if (passwordMap.isNotEmpty()) {
                val pair = passwordMap.firstOrNull { idCode ->
                    idCode.id == id
                }

                pair?.code?.let {
                    return it.decodeHex()
                } ?: return null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Detached from the ViewModel's job like the other code writes. The returned Job lets a caller
     * join it before relying on the wipe.
     */
    fun wipePasswords(): Job {
        return viewModelScope.launch(Job()) {
            dataStore.wipePasswords()
        }
    }
}
