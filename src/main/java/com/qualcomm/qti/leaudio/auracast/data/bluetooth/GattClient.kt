/*
 * Defines a client bound to one BluetoothDevice that reports its connection as a StateFlow and
 * offers GATT writes, reads, notification streams and service or characteristic lookups. Its
 * Description names the characteristic used to induce pairing and the notifications to register.
 * Writes default to GATT_DEFAULT_TIMEOUT_MS (5_000 ms) and WriteType.DEFAULT, whereas reads need
 * an explicit timeout.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * 60_000 ms is 60 seconds.
 */
internal const val INDUCING_PAIRING_TIMEOUT_MS = 60_000L // 1 minute.

interface GattClient {

    val device: BluetoothDevice

    val state: StateFlow<ConnectionState>

    /**
     * Notification is a data class kept in a Set, so entries equal in service, characteristic and
     * mandatory merge into one, while two entries differing only in mandatory both stay.
     */
    val description: Description

    fun connect(context: Context, waitForDevice: Boolean = false): Boolean

    /**
     * The reason comes from ConnectionState.Disconnected, the same type family that state
     * publishes.
     */
    fun disconnect(reason: ConnectionState.Disconnected.Reason)

    suspend fun writeCharacteristic(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        timeout: Long = GATT_DEFAULT_TIMEOUT_MS,
        writeType: WriteType = WriteType.DEFAULT
    ): GattResponse

    suspend fun readCharacteristic(
        characteristic: BluetoothGattCharacteristic,
        timeout: Long
    ): GattResponse

    /**
     * Nullable here, unlike GattConnection.getNotifications, so callers must handle a null result.
     */
    fun getNotifications(service: UUID, characteristic: UUID): Flow<GattResponse.Notification>?

    fun getService(service: UUID): BluetoothGattService?
    fun getAllServices(service: UUID): List<BluetoothGattService>

    fun getCharacteristic(service: UUID, characteristic: UUID): BluetoothGattCharacteristic?
    fun getAllCharacteristics(service: UUID, characteristic: UUID): List<BluetoothGattCharacteristic>

    /**
     * @param toInducePairing The characteristic used to induce pairing with the remote device.
     *
     * @param notifications The notifications to register for on the remote device.
     */
    open class Description(
        val toInducePairing: Characteristic,
        val notifications: Set<Notification>,
    ) {
        data class Characteristic(
            val service: UUID,
            val characteristic: UUID
        )

        /**
         * @param mandatory Whether this notification is required for the connection.
         */
        data class Notification(
            val service: UUID,
            val characteristic: UUID,
            val mandatory: Boolean = true
        )
    }
}
