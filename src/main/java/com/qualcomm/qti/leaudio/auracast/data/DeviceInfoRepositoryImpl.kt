package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import com.qualcomm.qti.leaudio.auracast.di.BluetoothScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class DeviceInfoRepositoryImpl @Inject constructor(
    private val bluetoothRepo: BluetoothRepo,
    @BluetoothScope scope: CoroutineScope
) : DeviceInfoRepository {

    // Reads the firmware revision again every time a connection is established
    override val firmwareRevision: StateFlow<String> = FirmwareRevisionFlow(
        ConnectedStateFlow(bluetoothRepo.connectionState),
        this
    ).stateIn(scope, SharingStarted.Eagerly, "")


    /**
     * Returns null when the firmware revision characteristic is not found or the read gives no data
     * (a failed or timed-out read included). The collector turns that null into an empty string.
     */
    suspend fun readFirmwareVersion(): String? {
        val firmwareRevisionCharacteristic = bluetoothRepo.getGattCharacteristic(
            service = Services.DeviceInfo.uuid,
            characteristic = Services.DeviceInfo.characteristics.FirmwareRevision.uuid,
        ) ?: return null

        val data =
            (bluetoothRepo.readCharacteristic(
                firmwareRevisionCharacteristic,
                3000
            ) as? GattResponse.Read)?.data

        // Decodes with the platform default charset, which is UTF-8 on Android.
        val revision  = data?.let { String(it) }
        Timber.i("Firmware revision is %s",revision)
        return revision
    }
}
