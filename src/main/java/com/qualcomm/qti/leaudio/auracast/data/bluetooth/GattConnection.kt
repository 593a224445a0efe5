/*
 * Declares suspend operations on one GATT link: connecting, service discovery, MTU and priority
 * requests, notification setup, characteristic and descriptor reads and writes, and disposal.
 * Connection state and a service-changed flag are published as StateFlows. Most operations return
 * GattResponse, while enableNotifications and setConnectionPriority return only a Boolean.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Default timeout value for GATT connect operations . */
internal const val GATT_CONNECT_TIMEOUT_MS: Long = 20_000

/** Default timeout value for GATT operations. */
internal const val GATT_DEFAULT_TIMEOUT_MS: Long = 5_000

interface GattConnection {

    val connectionState: StateFlow<GattResponse.ConnectionState>
    val serviceChanged: StateFlow<Boolean>

    /**
     * The default GATT_CONNECT_TIMEOUT_MS of 20_000 ms is four times the 5_000 ms default used for
     * reads and writes.
     */
    suspend fun connect(
        context: Context,
        waitForDevice: Boolean,
        settings: BluetoothRepo.Settings,
        timeout: Long = GATT_CONNECT_TIMEOUT_MS
    ): GattResponse

    suspend fun disconnect()

    suspend fun discoverServices(): GattResponse

    suspend fun dispose()

    /**
     * Passing enable = false reuses the same call to turn notifications off.
     */
    suspend fun enableNotifications(
        characteristic: BluetoothGattCharacteristic,
        enable: Boolean = true
    ): Boolean

    /**
     * No MTU size is passed, so the requested value is left to the implementation.
     */
    suspend fun requestMtu(): GattResponse

    suspend fun setConnectionPriority(priority: Priority): Boolean

    /**
     * @param timeout A timeout for the operation.
     */
    suspend fun write(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        timeout: Long = GATT_DEFAULT_TIMEOUT_MS,
        writeType: WriteType = WriteType.DEFAULT
    ): GattResponse

    /**
     * @param timeout A timeout for the operation.
     */
    suspend fun read(
        characteristic: BluetoothGattCharacteristic,
        timeout: Long = GATT_DEFAULT_TIMEOUT_MS
    ): GattResponse

    /**
     * Unlike the characteristic overload, this write takes neither a timeout nor a write type.
     */
    suspend fun write(
        descriptor: BluetoothGattDescriptor,
        value: ByteArray
    ): GattResponse

    fun getNotifications(service: UUID, characteristic: UUID): Flow<GattResponse.Notification>

    fun getService(service: UUID): BluetoothGattService?
    fun getAllServices(service: UUID): List<BluetoothGattService>

    fun getCharacteristic(service: UUID, characteristic: UUID): BluetoothGattCharacteristic?
    fun getAllCharacteristics(service: UUID, characteristic: UUID): List<BluetoothGattCharacteristic>
}
