/*
 * Carries the single fromError flag for the help screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "fromError". A value written by toBundle therefore reads back
 * unchanged through fromBundle.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HelpFragmentArgs(
        val fromError: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromError", this.fromError)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromError", this.fromError)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpFragmentArgs {
            // Sets the class loader before reading. A missing key falls back to false rather than
            // failing.
            bundle.classLoader = HelpFragmentArgs::class.java.classLoader
            val __fromError : Boolean
            if (bundle.containsKey("fromError")) {
                __fromError = bundle.getBoolean("fromError")
            } else {
                __fromError = false
            }
            return HelpFragmentArgs(__fromError)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelpFragmentArgs {
            val __fromError : Boolean?
            if (savedStateHandle.contains("fromError")) {
                __fromError = savedStateHandle["fromError"]
                // An entry that is present but null is rejected, while an absent key gives false.
                // For example, an empty handle yields HelpFragmentArgs(false).
                if (__fromError == null) {
                    throw IllegalArgumentException("Argument \"fromError\" of type boolean does not support null values")
                }
            } else {
                __fromError = false
            }
            return HelpFragmentArgs(__fromError)
        }
    }
}
