/*
 * Builds the navigation actions offered from the scan screen: opening the legal page, connecting
 * to a chosen LE audio source, and opening help. connectToAudioSource writes the same
 * "leAudioSource" and "needRefresh" keys that MainFragmentArgs reads, so the receiving side can
 * rebuild those arguments from its Bundle.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualcomm.qti.leaudio.auracast.R
import java.io.Serializable

class ScanFragmentDirections private constructor() {
    private data class ConnectToAudioSource(
        val leAudioSource: BluetoothDevice? = null,
        val needRefresh: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.connect_to_audio_source

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
        get() {
            val result = Bundle()
            // The device is written with putParcelable because BluetoothDevice is Parcelable. A
            // null device is still stored under the key, and MainFragmentArgs.fromBundle reads it
            // back as null.
            if (Parcelable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
                result.putParcelable("leAudioSource", this.leAudioSource as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
                result.putSerializable("leAudioSource", this.leAudioSource as Any? as Serializable?)
            }
            result.putBoolean("needRefresh", this.needRefresh)
            return result
        }
    }

    private data class GoHelp(val fromError: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.go_help

        override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("fromError", this.fromError)
            return result
        }
    }

    companion object {
        /**
         * goLegal carries no arguments, so its Bundle is empty.
         */
        fun goLegal(): NavDirections = ActionOnlyNavDirections(R.id.go_legal)

        fun connectToAudioSource(
            leAudioSource: BluetoothDevice? = null,
            needRefresh: Boolean = false
        ): NavDirections = ConnectToAudioSource(leAudioSource, needRefresh)

        /**
         * fromError defaults to false, so goHelp() and goHelp(false) produce equal data-class
         * instances with identical Bundles.
         */
        fun goHelp(fromError: Boolean = false): NavDirections = GoHelp(fromError)
    }
}
