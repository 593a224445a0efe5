/*
 * Holds the scan screen's single autoConnect flag and converts it to and from a Bundle or a
 * SavedStateHandle under the key "autoConnect". Each reader falls back to true when the key is
 * absent, matching the constructor default, so an empty Bundle yields ScanFragmentArgs(autoConnect
 * = true).
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScanFragmentArgs(
    val autoConnect: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("autoConnect", this.autoConnect)
        return result
    }

    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("autoConnect", this.autoConnect)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanFragmentArgs {
            bundle.classLoader = ScanFragmentArgs::class.java.classLoader
            val __autoConnect : Boolean
            if (bundle.containsKey("autoConnect")) {
                // If the value under this key is not a Boolean, getBoolean returns false rather
                // than the true default.
                __autoConnect = bundle.getBoolean("autoConnect")
            } else {
                __autoConnect = true
            }
            return ScanFragmentArgs(__autoConnect)
        }

        @JvmStatic
        @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScanFragmentArgs {
            val __autoConnect : Boolean?
            if (savedStateHandle.contains("autoConnect")) {
                // Unlike fromBundle, a key that is present with a null value throws
                // IllegalArgumentException instead of falling back to true.
                __autoConnect = savedStateHandle["autoConnect"]
                if (__autoConnect == null) {
                    throw IllegalArgumentException("Argument \"autoConnect\" of type boolean does not support null values")
                }
            } else {
                __autoConnect = true
            }
            return ScanFragmentArgs(__autoConnect)
        }
    }
}
