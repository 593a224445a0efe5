/*
 * Builds navigation directions for leaving the settings screen through the R.id.go_back action.
 * The companion factory goBack wraps an optional LE Audio source device and a refresh flag in a
 * private data class. That class writes both values into an arguments Bundle under the keys
 * "leAudioSource" and "needRefresh". The private constructor leaves the companion factory as the
 * only entry point.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualcomm.qti.leaudio.auracast.R
import java.io.Serializable

class SettingsFragmentDirections private constructor() {
    private data class GoBack(val leAudioSource: BluetoothDevice? = null, val needRefresh:
    Boolean = false) : NavDirections {
        override val actionId: Int = R.id.go_back

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
        get() {
            val result = Bundle()
            // These checks pick the Bundle method from BluetoothDevice's runtime type;
            // BluetoothDevice implements Parcelable, so the first branch is taken. A null device
            // is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
                result.putParcelable("leAudioSource", this.leAudioSource as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
                result.putSerializable("leAudioSource", this.leAudioSource as Serializable?)
            }
            // The flag is always written, so the receiver reads false when the default was used.
            result.putBoolean("needRefresh", this.needRefresh)
            return result
        }
    }

    companion object {
        /**
         * @param[leAudioSource] The LE Audio source [BluetoothDevice] to use, or `null`.
         * @param[needRefresh] Set this flag to `true` if sources list must be refreshed, `false`
         * otherwise.
         */
        fun goBack(
            leAudioSource: BluetoothDevice? = null,
            needRefresh: Boolean = false
        ): NavDirections = GoBack(leAudioSource, needRefresh)
    }
}
