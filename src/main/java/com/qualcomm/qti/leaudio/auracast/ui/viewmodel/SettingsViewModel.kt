/*
 * Connects the settings screen's toggles and scan-period picker to persisted preferences held by
 * the settings repository. Each repository flow is exposed as LiveData for the screen to observe.
 * Each handler compares the incoming value with the current LiveData value and, only when they
 * differ, writes it under its preference key in a coroutine.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualcomm.qti.leaudio.auracast.PreferencesKeys
import com.qualcomm.qti.leaudio.auracast.data.ScanPeriod
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
): ViewModel() {
    /**
     * asLiveData collects the flow only while an observer is active, so value stays null until the
     * first emission arrives.
     */
    val autoScan: LiveData<Boolean> = settingsRepository.autoScanEnabled.asLiveData()
    val singleBass: LiveData<Boolean> = settingsRepository.singleBassCharEnabled.asLiveData()
    val autoRefresh: LiveData<Boolean> = settingsRepository.autoRefreshScanEnabled.asLiveData()
    val showRecent: LiveData<Boolean> = settingsRepository.showRecentBroadcastsEnabled.asLiveData()
    val showScanned: LiveData<Boolean> = settingsRepository.showOnlyScannedBroadcastsEnabled.asLiveData()
    val scanPeriod: LiveData<ScanPeriod> = settingsRepository.scanPeriod.asLiveData()

    fun onAutoScanChanged(button: CompoundButton, state: Boolean) {
        // Skipping a value equal to the stored one avoids a redundant write; while value is still
        // null the comparison never matches, so the write goes ahead.
        if (state == autoScan.value) return
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it completes.
        viewModelScope.launch { settingsRepository.saveValue(state, PreferencesKeys.AUTO_SCAN_KEY) }
    }

    fun onAutoRefreshChanged(button: CompoundButton, state: Boolean) {
        if (state == autoRefresh.value) return
        viewModelScope.launch { settingsRepository.saveValue(state, PreferencesKeys.AUTO_REFRESH_KEY) }
    }

    fun onSingleBassChanged(button: CompoundButton, state: Boolean) {
        if (state == singleBass.value) return
        viewModelScope.launch { settingsRepository.saveValue(state, PreferencesKeys.SINGLE_BASS_KEY) }
    }

    fun onShowRecentChanged(button: CompoundButton, state: Boolean) {
        if (state == showRecent.value) return
        viewModelScope.launch { settingsRepository.saveValue(state, PreferencesKeys.SHOW_RECENT_KEY) }
    }

    fun onShowScannedChanged(button: CompoundButton, state: Boolean) {
        if (state == showScanned.value) return
        viewModelScope.launch { settingsRepository.saveValue(state, PreferencesKeys.SHOW_SCANNED_ONLY_KEY) }
    }

    fun onScanPeriodSelected(period: Int?) {
        // A null selection is ignored; selecting 30 when the current ScanPeriod has seconds 30
        // returns without saving.
        if (period == null || period == scanPeriod.value?.seconds) return
        // The raw seconds Int is saved, not the ScanPeriod object.
        viewModelScope.launch { settingsRepository.saveValue(period, PreferencesKeys.SCAN_PERIOD_KEY) }
    }
}
