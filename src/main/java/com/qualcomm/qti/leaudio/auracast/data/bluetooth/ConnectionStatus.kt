/*
 * Turns raw status integers into typed connection statuses. Named objects carry a fixed code,
 * mostly taken from HciStatus, and an optional details message. valueOf first matches those codes,
 * then falls back to the HciStatus and AttStatus lookups, and finally wraps the value in Other.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * With the constructor private, the subclasses declared inside this class are the only ones. The
 * details text defaults to empty for entries that give no message.
 */
sealed class ConnectionStatus private constructor(value: Int, override val details: String = "") :
    GattStatus(value) {
    /** {@inheritDoc}. */
    override val prefix: String = "ConnectionStatus"

    object CONN_OK : ConnectionStatus(HciStatus.SUCCESS.value)

    /* General L2CAP failure. */
    object CONN_L2C_FAILURE : ConnectionStatus(1, "General L2cap failure")

    object CONN_TIMEOUT :
        ConnectionStatus(HciStatus.CONNECTION_TIMEOUT.value, "connection timeout")

    object CONN_TERMINATE_PEER_USER :
        ConnectionStatus(
            HciStatus.REMOTE_USER_TERMINATED_CONNECTION.value,
            "connection terminate by peer user"
        )

    object CONN_TERMINATE_LOCAL_HOST :
        ConnectionStatus(
            HciStatus.CONNECTION_TERMINATED_BY_LOCAL_HOST.value,
            "connection terminated by local host"
        )

    object CONN_LMP_TIMEOUT :
        ConnectionStatus(
            HciStatus.LMP_OR_LL_RESPONSE_TIMEOUT.value,
            "connection fail for LMP response tout"
        )

    object CONN_FAILED_ESTABLISHMENT :
        ConnectionStatus(HciStatus.CONNECTION_FAILED_TO_BE_ESTABLISHED_OR_SYNCHRONIZATION_TIMEOUT.value)

    object CONN_TERMINATED_POWER_OFF :
        ConnectionStatus(HciStatus.REMOTE_DEVICE_TERMINATED_CONNECTION_DUE_TO_POWER_OFF.value)

    object CONN_NONE : ConnectionStatus(257)

    /**
     * Holds any value that neither this class nor the fallback lookups recognise.
     */
    class Other(value: Int) : ConnectionStatus(value)

    companion object {
        /**
         * Map a raw status value to a connection status, falling back to HCI and ATT statuses.
         */
        fun valueOf(value: Int): GattStatus {
            // A when expression takes its first matching branch, so if two objects share a value,
            // the one listed earlier is returned.
            return when (value) {
                CONN_FAILED_ESTABLISHMENT.value -> CONN_FAILED_ESTABLISHMENT
                CONN_L2C_FAILURE.value -> CONN_L2C_FAILURE
                CONN_LMP_TIMEOUT.value -> CONN_LMP_TIMEOUT
                CONN_NONE.value -> CONN_NONE
                CONN_OK.value -> CONN_OK
                CONN_TERMINATED_POWER_OFF.value -> CONN_TERMINATED_POWER_OFF
                CONN_TERMINATE_LOCAL_HOST.value -> CONN_TERMINATE_LOCAL_HOST
                CONN_TERMINATE_PEER_USER.value -> CONN_TERMINATE_PEER_USER
                CONN_TIMEOUT.value -> CONN_TIMEOUT

                else -> {
                    val hciStatus = HciStatus.valueOf(value)
                    val attStatus = AttStatus.valueOf(value)
                    // HCI is checked before ATT, so a value both lookups recognise maps to the
                    // HciStatus. A value neither recognises becomes Other(value).
                    when {
                        hciStatus !is HciStatus.Other -> hciStatus
                        attStatus !is AttStatus.Other -> attStatus
                        else -> Other(value)
                    }
                }
            }
        }
    }
}
