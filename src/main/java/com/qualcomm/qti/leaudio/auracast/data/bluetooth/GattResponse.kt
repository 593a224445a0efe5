/*
 * Models each outcome a GATT client can report as one sealed type, so callers can match
 * exhaustively over connection changes, service discovery, reads, notifications, writes,
 * descriptor writes, MTU changes and failures that carry no Bluetooth status. Connection states
 * are built from the platform's integer state through ConnectionState.valueOf. Results that carry
 * bytes override toString so logs show the array contents rather than the array's identity.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothProfile
import java.util.UUID

sealed class GattResponse {
    sealed class ConnectionState(val status: GattStatus) : GattResponse() {
        /**
         * Resolved per instance from the runtime subclass, so a Connected prints as "Connected";
         * Other replaces it with its raw state.
         */
        open val name: String = javaClass.simpleName

        class Disconnected(status: GattStatus) : ConnectionState(status)
        class Connecting(status: GattStatus) : ConnectionState(status)
        class Connected(status: GattStatus) : ConnectionState(status)
        class Disconnecting(status: GattStatus) : ConnectionState(status)
        class Other(val value: Int, status: GattStatus) : ConnectionState(status) {
            override val name = "Other($value)"
        }

        companion object {
            /**
             * Unknown platform states are kept rather than dropped: state 7 with any status yields
             * Other(7, status).
             */
            fun valueOf(state: Int, status: GattStatus): ConnectionState = when (state) {
                BluetoothProfile.STATE_DISCONNECTED -> Disconnected(status)
                BluetoothProfile.STATE_CONNECTING -> Connecting(status)
                BluetoothProfile.STATE_CONNECTED -> Connected(status)
                BluetoothProfile.STATE_DISCONNECTING -> Disconnecting(status)
                else -> Other(state, status)
            }
        }

        /**
         * A status equal to ConnectionStatus.CONN_OK is omitted, so logs read "Connected", while
         * any other status gives "Connected(<status>)".
         */
        override fun toString(): String = if (status == ConnectionStatus.CONN_OK) {
            name
        } else {
            "$name($status)"
        }
    }

    data class Services(val status: AttStatus) : GattResponse()
    data class Read(
        val service: UUID,
        val characteristic: UUID,
        val data: ByteArray?,
        val status: AttStatus
    ) :
        GattResponse() {
        /**
         * Prints data through contentToString, or "null" when no data came back.
         */
        override fun toString(): String {
            return "Read(" +
                    "service=$service, " +
                    "characteristic=$characteristic, " +
                    "data=${data?.contentToString()}, " +
                    "status=$status" +
                    ")"
        }
    }

    data class Notification(
        val service: UUID,
        val characteristic: UUID,
        val value: ByteArray
    ) : GattResponse() {
        override fun toString(): String {
            return "Notification(" +
                    "service=$service, " +
                    "characteristic=$characteristic, " +
                    "value=${value.contentToString()}" +
                    ")"
        }
    }

    data class Write(
        val service: UUID,
        val characteristic: UUID,
        val status: AttStatus
    ) : GattResponse()

    data class WriteDescriptor(
        val service: UUID,
        val characteristic: UUID,
        val descriptor: UUID,
        val status: AttStatus
    ) : GattResponse()

    data class Mtu(val mtu: Int, val status: AttStatus) : GattResponse()

    /**
     * Singleton failures with no status attached, compared by identity.
     */
    sealed class Error : GattResponse() {
        object Timeout : Error()
        object Unavailable : Error()
        object NotStarted : Error()
        object NoResponse : Error()
    }
}
