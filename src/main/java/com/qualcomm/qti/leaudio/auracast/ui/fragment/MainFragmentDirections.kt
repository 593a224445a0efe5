/*
 * Builds the navigation actions offered from the main screen, each a NavDirections that pairs an
 * action id with a Bundle of its arguments. Callers reach them only through the companion
 * factories, because the backing data classes are private and the outer class cannot be
 * instantiated.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualcomm.qti.leaudio.auracast.R

class MainFragmentDirections private constructor() {
    private data class GoBack(val autoConnect: Boolean = true) :
            NavDirections {
        override val actionId: Int = R.id.go_back

        /**
         * A fresh Bundle is built on every read. Its "autoConnect" key matches the key
         * ScanFragmentArgs reads, and true is the default on both sides.
         */
        override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("autoConnect", this.autoConnect)
            return result
        }
    }

    private data class GoBroadcastDetail(val broadcastId: String) :
            NavDirections {
        override val actionId: Int = R.id.go_broadcast_detail

        override val arguments: Bundle
        get() {
            val result = Bundle()
            // broadcastId has no default and is not nullable, so every detail navigation carries a
            // non-null id string.
            result.putString("broadcastId", this.broadcastId)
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
        fun goBack(autoConnect: Boolean = true): NavDirections = GoBack(autoConnect)

        fun goBroadcastDetail(broadcastId: String): NavDirections =
                GoBroadcastDetail(broadcastId)

        /**
         * This action takes no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
         */
        fun goSettings(): NavDirections = ActionOnlyNavDirections(R.id.go_settings)

        fun goHelp(fromError: Boolean = false): NavDirections = GoHelp(fromError)
    }
}
