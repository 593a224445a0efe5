/*
 * Maps the HCI status a connection ends with to a named object for the codes the app tells apart,
 * so callers can match reasons such as a timeout or a remote power-off instead of raw numbers.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * HCI error codes of the Bluetooth Core specification that a connection can end with.
 */
sealed class HciStatus private constructor(value: Int, override val details: String = "") :
    GattStatus(value) {
    /** {@inheritDoc}. */
    override val prefix: String = "HciStatus"

    object SUCCESS : HciStatus(0x00)

    object CONNECTION_TIMEOUT : HciStatus(0x08)

    object REMOTE_USER_TERMINATED_CONNECTION : HciStatus(0x13)

    object REMOTE_DEVICE_TERMINATED_CONNECTION_DUE_TO_POWER_OFF : HciStatus(0x15)

    object CONNECTION_TERMINATED_BY_LOCAL_HOST : HciStatus(0x16)

    object LMP_OR_LL_RESPONSE_TIMEOUT : HciStatus(0x22)

    object CONNECTION_FAILED_TO_BE_ESTABLISHED_OR_SYNCHRONIZATION_TIMEOUT : HciStatus(0x3E)

    /**
     * Holds any value that none of the codes above matches.
     */
    class Other(value: Int) : HciStatus(value)

    companion object {
        /**
         * Example: 0x13 gives REMOTE_USER_TERMINATED_CONNECTION and 0x3E (62) gives the
         * establishment-failure object; 0x05 is not listed, so it becomes a new Other holding 5,
         * and two such calls give two distinct objects.
         */
        fun valueOf(value: Int): HciStatus = when (value) {
            SUCCESS.value -> SUCCESS
            CONNECTION_TIMEOUT.value -> CONNECTION_TIMEOUT
            REMOTE_USER_TERMINATED_CONNECTION.value -> REMOTE_USER_TERMINATED_CONNECTION
            REMOTE_DEVICE_TERMINATED_CONNECTION_DUE_TO_POWER_OFF.value ->
                REMOTE_DEVICE_TERMINATED_CONNECTION_DUE_TO_POWER_OFF
            CONNECTION_TERMINATED_BY_LOCAL_HOST.value -> CONNECTION_TERMINATED_BY_LOCAL_HOST
            LMP_OR_LL_RESPONSE_TIMEOUT.value -> LMP_OR_LL_RESPONSE_TIMEOUT
            CONNECTION_FAILED_TO_BE_ESTABLISHED_OR_SYNCHRONIZATION_TIMEOUT.value ->
                CONNECTION_FAILED_TO_BE_ESTABLISHED_OR_SYNCHRONIZATION_TIMEOUT
            else -> Other(value)
        }
    }
}
