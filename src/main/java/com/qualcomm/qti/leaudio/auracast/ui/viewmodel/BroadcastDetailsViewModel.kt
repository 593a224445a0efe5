/*
 * Merges persisted and currently present broadcasts into one list of summaries, and exposes the
 * summary whose id was picked as LiveData. The id comes from setBroadcastId. The result is
 * recomputed whenever the id or either source flow emits. onPlayPause reads the latest emitted
 * summary and asks the repository to stop the source, start it, or add and start it.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.data.Broadcast
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@HiltViewModel
class BroadcastDetailsViewModel @Inject constructor(
    getPersistedBroadcasters: GetPersistedBroadcastersUseCase,
    getPresentBroadcasters: GetPresentBroadcastersUseCase,
    private val castDeviceRepo: CastDeviceRepo,
    private val app: Application,
) : ViewModel() {

    private val persistedBroadcasters = getPersistedBroadcasters().map { list -> list.map { it.second } }
    private val presentBroadcasts = getPresentBroadcasters()

    /**
     * Holds the selected id; broadcast emits null until an id set here matches an entry in the
     * merged list.
     */
    private val _broadcastId = MutableStateFlow("")

    // Present broadcasts take precedence over persisted ones with the same id
    private val broadcastList = persistedBroadcasters.combine(presentBroadcasts) { persisted, present ->
        (persisted.associateBy { it.broadcastId } + present.associateBy { it.broadcastId }).map {
            val broadcastName = castDeviceRepo.getBroadcastNameById(it.key) ?: app.getString(R.string.unknown_broadcast)
            // Checks the original persisted list, so an entry overridden by a present broadcast
            // with the same id still counts as persisted.
            val isPersisted = persisted.firstOrNull { b -> b.broadcastId == it.key } != null
            BroadcastSummary(
                broadcast = it.value,
                name = broadcastName,
                isPersisted = isPersisted
            )
        }
    }
    /**
     * The 5000 ms timeout keeps the upstream collection running briefly after the last observer
     * leaves, so a quick resubscribe does not restart it.
     */
    val broadcast = _broadcastId.combine(broadcastList) { id, broadcasts ->
        broadcasts.find { it.broadcast.broadcastId == id }
    }.asLiveData(viewModelScope.coroutineContext, 5000)

    fun setBroadcastId(id: String) {
        _broadcastId.value = id
    }

    fun onPlayPause() {
        // Does nothing while no summary has been emitted or no entry matched the id.
        broadcast.value?.broadcast?.let { broadcast ->
            if (broadcast is Broadcast.Added) {
                // Any playing subgroup counts as playing, so the toggle stops the source;
                // otherwise it starts it.
                val isPlaying = broadcast.subgroups.any { it.isPlaying }
                if (isPlaying) castDeviceRepo.stopBroadcasterSource(broadcast.broadcastId)
                else castDeviceRepo.startBroadcasterSource(broadcast.broadcastId, 0)
            } else castDeviceRepo.addAndStartBroadcasterSource(broadcast)
        }

    }

}
