/*
 * Builds the go_back navigation action used to leave the broadcast detail screen, carrying an
 * optional Bluetooth source device and a refresh flag. The outer class cannot be instantiated;
 * callers use goBack, which wraps the values in a private data class whose arguments getter builds
 * a fresh Bundle on each read.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.qualcomm.qti.leaudio.auracast.R

import java.io.Serializable

class BroadcasterDetailFragmentDirections private constructor() {

  private data class GoBack(
    val leAudioSource: BluetoothDevice? = null,
    val needRefresh: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.go_back

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // BluetoothDevice implements Parcelable, so the first branch runs, and a null device is
      // stored as a null parcelable under leAudioSource.
      if (Parcelable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
        result.putParcelable("leAudioSource", this.leAudioSource as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
        result.putSerializable("leAudioSource", this.leAudioSource as Serializable?)
      }
      // needRefresh is always written, false unless the caller passes true.
      result.putBoolean("needRefresh", this.needRefresh)
      return result
    }
  }

  companion object {
    fun goBack(leAudioSource: BluetoothDevice? = null, needRefresh: Boolean = false): NavDirections
        = GoBack(leAudioSource, needRefresh)
  }
}
