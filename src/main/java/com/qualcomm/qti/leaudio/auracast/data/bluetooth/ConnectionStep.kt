package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * Bluetooth device connection step.
 *
 * @see [ConnectionState.Connecting]
 */
enum class ConnectionStep {
    /**
     * Matched by equality in ConnectionState.is for the current step.
     */
    ESTABLISHING,
    DISCOVERING_SERVICES,
    INDUCING_PAIRING,
    SUBSCRIBING,
    CONFIGURING
}
