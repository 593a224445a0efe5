/*
 * Declares the GATT client contract: connect a device with transport and PHY settings, look up
 * services and characteristics by UUID, then run suspending reads, writes and
 * write-then-notification exchanges. Each exchange takes a timeout in milliseconds that defaults
 * to GATT_DEFAULT_TIMEOUT_MS. Bluetooth availability and connection state are exposed as
 * StateFlows, so a collector always starts from the latest value.
 */
package com.qualcomm.qti.leaudio.auracast.data

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GATT_DEFAULT_TIMEOUT_MS
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

interface BluetoothRepo {
    /**
     * Returns a single nullable service, whereas getAllServices returns a list and so can report
     * several matches for one UUID.
     */
    fun getGattService(service: UUID): BluetoothGattService?
    fun getAllServices(service: UUID): List<BluetoothGattService>
    fun getAllCharacteristics(
        service: UUID,
        characteristic: UUID
    ): List<BluetoothGattCharacteristic>

    fun getGattCharacteristic(
        service: UUID,
        characteristic: UUID
    ): BluetoothGattCharacteristic?

    fun getNotifications(
        service: UUID,
        characteristic: UUID
    ): Flow<GattResponse.Notification>?

    data class Settings(
        val transport: Int = BluetoothDevice.TRANSPORT_LE,
        // 1M, 2M and coded PHYs
        val phy: Int = BluetoothDevice.PHY_LE_1M_MASK or BluetoothDevice.PHY_LE_2M_MASK or BluetoothDevice.PHY_LE_CODED_MASK,
    )

    /**
     * With no settings given, it uses LE transport with the 1M, 2M and coded PHY masks all
     * allowed.
     */
    fun connect(device: BluetoothDevice, settings: Settings = Settings())

    fun disconnect()

    fun reconnect()

    suspend fun readCharacteristic(
        characteristic: BluetoothGattCharacteristic,
        timeout: Long = GATT_DEFAULT_TIMEOUT_MS
    ): GattResponse

    suspend fun writeCharacteristic(
        characteristic: BluetoothGattCharacteristic,
        payload: ByteArray,
        timeout: Long = GATT_DEFAULT_TIMEOUT_MS
    ): GattResponse

    suspend fun writeAndGetNotification(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        timeout: Long = GATT_DEFAULT_TIMEOUT_MS
    ): GattResponse

    val bluetoothAvailable: StateFlow<BluetoothAvailability>

    val connectionState: StateFlow<ConnectionState>
}
