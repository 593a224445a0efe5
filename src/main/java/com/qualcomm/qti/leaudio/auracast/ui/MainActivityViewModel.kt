/*
 * Receives volume actions from the activity and passes each action's step to the volume
 * repository. The call runs in a coroutine tied to the view model's lifetime.
 */
package com.qualcomm.qti.leaudio.auracast.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualcomm.qti.leaudio.auracast.data.volume.VolumeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(private val volumeRepository: VolumeRepository) :
    ViewModel() {

    fun sendVolume(action: VolumeAction) {
        viewModelScope.launch {
            volumeRepository.setVolume(action.step)
        }
    }
}
