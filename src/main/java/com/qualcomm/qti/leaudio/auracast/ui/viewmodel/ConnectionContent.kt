/*
 * Bundles a connection's display flags with its ConnectionState.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState

data class ConnectionContent(
    val show: Boolean,
    val isDeviceSupported: Boolean,
    val hasFailed: Boolean,
    val inProgress: Boolean,
    val bluetoothAvailable: Boolean = true,
    val state: ConnectionState
) {
    /**
     * Computed once from state at construction, so copy() with a new state recomputes it.
     */
    val isDisconnected: Boolean = state is ConnectionState.Disconnected
}
