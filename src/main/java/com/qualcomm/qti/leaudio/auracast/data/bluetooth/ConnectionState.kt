package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothDevice

/**
 * Bluetooth connection state, for determining the next action to be performed.
 */
sealed class ConnectionState {
    /**
     * Connecting to a Bluetooth device.
     */
    data class Connecting(val step: ConnectionStep) : ConnectionState() {
        /**
         * Prints only the step, for example "Connecting(SUBSCRIBING)".
         */
        override fun toString() = "${javaClass.simpleName}($step)"
    }

    /**
     * Connected to a Bluetooth device.
     */
    class Connected(val device: BluetoothDevice) : ConnectionState()

    /**
     * Disconnecting from a Bluetooth device.
     */
    object Disconnecting : ConnectionState()

    /**
     * Disconnected from a Bluetooth device.
     */
    data class Disconnected(val reason: Reason) : ConnectionState() {
        /**
         * Why the connection ended, carried so callers can choose the next action.
         */
        enum class Reason {
            UNINITIALISED_CONNECTION,
            USER_INITIATED,
            FAILED_CONNECTION,
            LOST_CONNECTION,
            UNSUPPORTED_DEVICE,
            BLUETOOTH_OFF
        }
    }

    /**
     * Check whether specified step is the current connection step.
     */
    fun `is`(step: ConnectionStep) = this is Connecting && this.step == step

    /**
     * Get the simple class name of the state, rather than object representation.
     */
    override fun toString() = javaClass.simpleName
}
