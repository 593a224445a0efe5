/*
 * Derives a battery level from the Bluetooth connection state. While connected, it follows
 * battery-level notifications and takes the first byte of each one, or -1 if the notification is
 * empty. The result is a StateFlow in the Bluetooth scope that starts at -1 and keeps running five
 * seconds after the last subscriber leaves.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.di.BluetoothScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class BatteryRepositoryImpl @Inject constructor(
    private val bluetoothRepo: BluetoothRepo,
    @BluetoothScope scope: CoroutineScope
) : BatteryRepository {

    override val batteryLevel: StateFlow<Int> = bluetoothRepo.connectionState
        .transformLatest {
            val flow = if (it is ConnectionState.Connected) {
                bluetoothRepo.getNotifications(
                    Services.Battery.uuid,
                    Services.Battery.characteristics.BatteryLevel.uuid
                )?.map { notification ->
                    notification.value.getOrNull(0)?.toInt() ?: -1
                } ?: emptyFlow()
            } else {
                // This emits nothing, so the level keeps its last value instead of going back to
                // -1.
                emptyFlow()
            }

            emitAll(flow)
        }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = -1
        )
}
