/*
 * Exposes whether the user has accepted the terms and stores acceptance through the settings
 * repository.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualcomm.qti.leaudio.auracast.PreferencesKeys
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LegalViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    /**
     * Eager sharing starts collecting when the ViewModel is created and reads false until the
     * stored value arrives.
     */
    val acceptedTerms: LiveData<Boolean> = settingsRepository.acceptedTerms
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        .asLiveData()

    fun onAccept() {
        // The save runs in viewModelScope, so clearing the ViewModel first cancels it.
        viewModelScope.launch {
            settingsRepository.saveValue(true, PreferencesKeys.TERMS_KEY)
        }
    }
}
