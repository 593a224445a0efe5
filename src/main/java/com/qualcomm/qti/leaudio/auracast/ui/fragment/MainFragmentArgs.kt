/*
 * Carries the main screen's two arguments, an optional Bluetooth LE audio source device and a
 * refresh flag, between a typed value, a navigation Bundle and a SavedStateHandle. toBundle and
 * fromBundle form a pair, as do toSavedStateHandle and fromSavedStateHandle. Each pair must use
 * the same keys, "leAudioSource" and "needRefresh", so that a value written by one side is read
 * back equal by the other. When a key is absent, the reader falls back to the constructor default:
 * null for the device and false for the flag.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Both fields have defaults, so MainFragmentArgs() describes a navigation with no device and no
 * refresh request.
 */
data class MainFragmentArgs(
    val leAudioSource: BluetoothDevice? = null,
    val needRefresh: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // BluetoothDevice implements Parcelable on Android, so this branch is the one taken. If
        // neither check held, the device would be left out of the Bundle and read back as null.
        if (Parcelable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
            result.putParcelable("leAudioSource", this.leAudioSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
            result.putSerializable("leAudioSource", this.leAudioSource as Any? as Serializable?)
        }
        result.putBoolean("needRefresh", this.needRefresh)
        return result
    }

    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
            result.set("leAudioSource", this.leAudioSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
            result.set("leAudioSource", this.leAudioSource as Any? as Serializable?)
        }
        result.set("needRefresh", this.needRefresh)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // The class loader is set before any read so that the parcelled BluetoothDevice can be
            // rebuilt when the Bundle is unparcelled.
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            val __leAudioSource : BluetoothDevice?
            if (bundle.containsKey("leAudioSource")) {
                if (Parcelable::class.java.isAssignableFrom(BluetoothDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
                    // A key stored with a null value also yields null, the same result as a
                    // missing key. A value of another type under this key fails the cast with
                    // ClassCastException.
                    __leAudioSource = bundle.get("leAudioSource") as BluetoothDevice?
                } else {
                    throw UnsupportedOperationException(BluetoothDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __leAudioSource = null
            }
            val __needRefresh : Boolean
            if (bundle.containsKey("needRefresh")) {
                // Bundle.getBoolean returns false when the stored value is not a Boolean, so
                // unlike fromSavedStateHandle this path never throws for needRefresh.
                __needRefresh = bundle.getBoolean("needRefresh")
            } else {
                __needRefresh = false
            }
            return MainFragmentArgs(__leAudioSource, __needRefresh)
        }

        @JvmStatic
        @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
            val __leAudioSource : BluetoothDevice?
            if (savedStateHandle.contains("leAudioSource")) {
                if (Parcelable::class.java.isAssignableFrom(BluetoothDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(BluetoothDevice::class.java)) {
                    __leAudioSource = savedStateHandle.get<BluetoothDevice?>("leAudioSource")
                } else {
                    throw UnsupportedOperationException(BluetoothDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __leAudioSource = null
            }
            val __needRefresh : Boolean?
            if (savedStateHandle.contains("needRefresh")) {
                __needRefresh = savedStateHandle["needRefresh"]
                // A key that is present with a null value is rejected rather than defaulted,
                // because the field cannot hold null. For example, a handle holding needRefresh =
                // null throws, while a handle without the key yields false.
                if (__needRefresh == null) {
                    throw IllegalArgumentException("Argument \"needRefresh\" of type boolean does not support null values")
                }
            } else {
                __needRefresh = false
            }
            return MainFragmentArgs(__leAudioSource, __needRefresh)
        }
    }
}
