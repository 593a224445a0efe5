package com.qualcomm.qti.leaudio.auracast.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualcomm.qti.leaudio.auracast.data.volume.VolumeRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivityViewModel @Inject constructor(private val volumeRepository: VolumeRepository) :
    ViewModel() {

    /**
     * Runs in viewModelScope, so an unfinished volume change is cancelled when the ViewModel is
     * cleared.
     */
    fun sendVolume(action: VolumeAction) {
        viewModelScope.launch {
            volumeRepository.setVolume(action.step)
        }
    }
}
