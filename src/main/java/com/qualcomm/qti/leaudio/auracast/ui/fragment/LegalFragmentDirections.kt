/*
 * Builds the navigation request for leaving the legal screen. goBack wraps the go_back action id
 * together with an autoConnect flag, which is put into a new Bundle each time arguments is read.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import com.qualcomm.qti.leaudio.auracast.R

class LegalFragmentDirections private constructor() {
  private data class GoBack(
    val autoConnect: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.go_back

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("autoConnect", this.autoConnect)
        return result
      }
  }

  companion object {
    fun goBack(autoConnect: Boolean = true): NavDirections = GoBack(autoConnect)
  }
}
