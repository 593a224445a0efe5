package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.data.BluetoothAvailability
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo
import com.qualcomm.qti.leaudio.auracast.data.DataStoreRepository
import com.qualcomm.qti.leaudio.auracast.data.ScanRepo
import com.qualcomm.qti.leaudio.auracast.data.Services
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The time delay used for debouncing search input. */
private const val SEARCH_DELAY = 200L

@HiltViewModel
class ScanViewModel @Inject constructor(
    private val scanRepo: ScanRepo,
    bluetoothRepo: BluetoothRepo,
    settingsRepository: SettingsRepository,
    dataStore: DataStoreRepository,
    private val app: Application,
) : ViewModel() {

    /**
     * Starts eagerly with false, so the terms prompt stays hidden until the setting is actually
     * read.
     */
    val showTermsConditions = settingsRepository.acceptedTerms.map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false).asLiveData()

    private val _searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Typing is debounced by 200 ms before filtering. The 5 s WhileSubscribed window keeps the
     * flow alive across short resubscriptions.
     */
    @OptIn(FlowPreview::class)
    val searchQuery = _searchQuery
        .debounce(SEARCH_DELAY)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /** Result from a scan. */
    private val _devices = combineTransform(scanRepo.devices, scanRepo.isScanning, searchQuery) {
            list, isScanning, search ->
        // Keep bonded devices, or connectable named devices advertising the Battery service
        // whose name matches the search query.
        val filtered = list.filter {
            // Reading the device name can throw SecurityException when the Bluetooth permission is
            // missing; such devices are dropped from the list rather than failing the whole flow.
            try {
                // Bonded devices skip every other check, including the search query, so they stay
                // listed while filtering.
                it.bonded ||
                        (
                                it.canHaveExtendedAdverts && it.isConnectable &&
                                        it.device.name != null && it.device.name.isNotBlank() &&
                                        it.legacyServices.contains(ParcelUuid(Services.Battery.uuid)) &&
                                        (search.isEmpty() || it.device.name.contains(search, true))
                                )
            } catch (_: SecurityException) {
                false
            }
        }
        // An empty result is still emitted so the empty message can update.
        emit(
            Devices(
                list = filtered,
                isScanning = isScanning,
                hasQuery = search.isNotEmpty()
            )
        )
    }

    /** Same as [_devices] but as [LiveData]. */
    val scannedDevices: LiveData<Devices> = _devices.asLiveData()

    /**
     * Returns the last selected device as live data, when its address matches a connectable
     * device in the scanned devices.
     */
    val lastSelected: LiveData<BluetoothDevice?> = combineTransform(
        scanRepo.devices, dataStore.getLastSelectedDevice()
    ) { list, lastAddress ->
        // Look for the last selected device among the scanned devices.
        val data = list.firstOrNull { it.device.address == lastAddress && it.isConnectable }
        // When no connectable device matches, nothing is emitted and the LiveData keeps its
        // previous value.
        if (data != null) {
            emit(data.device)
        }
    }.asLiveData()

    val isScanning: LiveData<Boolean> = scanRepo.isScanning.asLiveData()

    /** Checks whether Bluetooth is available or not. */
    val bluetoothAvailable: StateFlow<BluetoothAvailability> = bluetoothRepo.bluetoothAvailable

    /**
     * Shows a scan subtitle about the state of the scan:
     * - Empty in progress...
     * - Empty
     * - Filtered empty
     */
    val emptyMessage: LiveData<EmptyMessage> = _devices.map {
        // Order matters: an active query wins over scanning, so a filtered empty list shows the
        // filtered message even while a scan runs.
        when {
            it.list.isNotEmpty() -> EmptyMessage()
            it.hasQuery -> EmptyMessage(
                app,
                R.string.scan_filtered_list_empty_title,
                R.string.scan_filtered_list_empty_message)
            it.isScanning -> EmptyMessage(
                app,
                R.string.scan_list_empty_in_progress_title,
                R.string.scan_list_empty_in_progress_message)
            else -> EmptyMessage(
                app,
                R.string.scan_list_empty_title,
                R.string.scan_list_empty_message
            )
        }
    }.asLiveData(viewModelScope.coroutineContext, 5000)

    fun startScan() {
        scanRepo.startScan()
    }

    fun stopScan() {
        scanRepo.stopScan()
    }

    fun filterResults(query: String) {
        // This is the raw query; filtering only sees it after the debounce delay.
        _searchQuery.value = query
    }

    /** Checks whether the scan repository currently holds no devices. */
    fun isEmpty(): Boolean = scanRepo.devices.value.isEmpty()
}
