/*
 * Holds a value as a delegated fragment property and resets it to null when the fragment's view
 * lifecycle or the fragment itself is destroyed. On fragment creation it subscribes to each new
 * view lifecycle owner. Reading after a reset, or before any set, throws.
 */
package com.qualcomm.qti.leaudio.auracast.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * This is a convenience class for a mutable variable that may only be used
 * within a fragment view's lifetime.
 */
class AutoClearedValue<T : Any> (val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    private var _value: T? = null
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // This is observed with the fragment as owner, so an observer is attached to every
                // view lifecycle the fragment creates.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            _value = null
                        }
                    })
                }
            }
            override fun onDestroy(owner: LifecycleOwner) {
                // Called after view destroyed
                _value = null
            }
        })
    }
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // It throws IllegalStateException rather than returning null, so callers get a
            // non-null T.
            return _value ?: throw IllegalStateException(
                "should never call auto-cleared-value get when it might not be available"
            )
        }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
