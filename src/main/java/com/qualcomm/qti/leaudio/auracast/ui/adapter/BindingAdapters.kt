/*
 * Data binding adapters that turn a Broadcast or ConnectionState into the text of a TextView and
 * into the label and icon of a MaterialButton. The two broadcastState adapters share one attribute
 * name, and data binding picks one by the view type used in the layout. Each adapter reads only
 * the value it is handed and keeps no state, so it can run again on every rebind.
 */
package com.qualcomm.qti.leaudio.auracast.ui.adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.data.Broadcast
import com.qualcomm.qti.leaudio.auracast.data.PASyncState
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("broadcastState")
    fun setBroadcastState(textView: TextView, broadcast: Broadcast?) {

        // A null broadcast yields null text, which clears the view. For Added, PA sync alone gives
        // synchronized, and PA sync with any playing subgroup gives playing; unlike
        // Item.Device.state, no synchronizing or adding text is shown here.
        val text = broadcast?.let {

            when (broadcast) {
                is Broadcast.Added -> {
                    val syncedToPA = broadcast.syncState.paSyncState == PASyncState.SYNCED_TO_PA
                    val isPlaying = broadcast.subgroups.any { subgroup -> subgroup.isPlaying }

                    if (syncedToPA) {
                        if (isPlaying)
                            textView.resources.getString(R.string.sync_state_playing)
                        else
                            textView.resources.getString(R.string.sync_state_synchronized)
                    } else
                        textView.resources.getString(R.string.sync_state_available)
                }

                is Broadcast.NotAdded -> textView.resources.getString(R.string.sync_state_available)

                is Broadcast.NotPresent -> textView.resources.getString(R.string.sync_state_saved)
            }
        }

        textView.text = text
    }

    /**
     * Added and PA-synced shows STOP, and any other known broadcast shows PLAY. A null broadcast
     * falls to the empty branch and leaves the button as it was.
     */
    @JvmStatic
    @BindingAdapter("broadcastState")
    fun setBroadcastState(button: MaterialButton, broadcast: Broadcast?) = when {
        broadcast is Broadcast.Added -> {
            val syncedToPA = broadcast.syncState.paSyncState == PASyncState.SYNCED_TO_PA
            button.setContent(if (syncedToPA) ButtonContent.STOP else ButtonContent.PLAY)
        }

        broadcast is Broadcast.NotAdded || broadcast is Broadcast.NotPresent -> button.setContent(ButtonContent.PLAY)

        else -> {}
    }

    @JvmStatic
    @BindingAdapter("connectionState")
    fun setConnectionState(textView: TextView, state: ConnectionState?) {
        textView.text = textView.resources.getString(
            when (state) {
                is ConnectionState.Connecting    -> R.string.state_connecting

                is ConnectionState.Disconnected  -> R.string.state_disconnected

                is ConnectionState.Disconnecting -> R.string.state_disconnecting

                is ConnectionState.Connected     -> R.string.state_connected

                null                             -> R.string.state_disconnected
            }
        )
    }
}

/**
 * Applies both resources of one ButtonContent, so the label and the icon change together.
 */
private fun MaterialButton.setContent(content: ButtonContent) {
    setText(content.text)
    setIconResource(content.drawable)
}
