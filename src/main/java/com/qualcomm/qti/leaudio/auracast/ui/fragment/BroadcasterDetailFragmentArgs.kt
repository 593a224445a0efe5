/*
 * Packs and unpacks the single required broadcastId argument of BroadcasterDetailFragment, to and
 * from a Bundle or a SavedStateHandle under the key "broadcastId". The from-methods throw
 * IllegalArgumentException when the key is absent or maps to null, so any instance they return
 * holds a non-null id. toBundle and fromBundle are inverses, as are the SavedStateHandle pair.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BroadcasterDetailFragmentArgs(
  val broadcastId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("broadcastId", this.broadcastId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("broadcastId", this.broadcastId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BroadcasterDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(BroadcasterDetailFragmentArgs::class.java.classLoader)
      val __broadcastId : String?
      if (bundle.containsKey("broadcastId")) {
        __broadcastId = bundle.getString("broadcastId")
        if (__broadcastId == null) {
          throw IllegalArgumentException("Argument \"broadcastId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"broadcastId\" is missing and does not have an android:defaultValue")
      }
      return BroadcasterDetailFragmentArgs(__broadcastId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BroadcasterDetailFragmentArgs {
      val __broadcastId : String?
      if (savedStateHandle.contains("broadcastId")) {
        __broadcastId = savedStateHandle["broadcastId"]
        if (__broadcastId == null) {
          throw IllegalArgumentException("Argument \"broadcastId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"broadcastId\" is missing and does not have an android:defaultValue")
      }
      return BroadcasterDetailFragmentArgs(__broadcastId)
    }
  }
}
