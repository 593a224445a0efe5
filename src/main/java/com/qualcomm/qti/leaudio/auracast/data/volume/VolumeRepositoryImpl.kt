/*
 * Exposes the state of a remote device's volume and sends volume-change commands over GATT through
 * BluetoothRepo. volumeState follows the connection: while connected, it reads the volume-state
 * characteristic once and then follows its notifications, and at any other time it holds
 * Volume.NoState. increaseVolume, decreaseVolume and setVolume each take the change counter from
 * the latest volumeState and hand an Operation to sendOperation, which writes that Operation's
 * bytes to the volume-control characteristic. Each command does nothing unless a Volume.State is
 * held and the link is connected.
 */
package com.qualcomm.qti.leaudio.auracast.data.volume

import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo
import com.qualcomm.qti.leaudio.auracast.data.Services
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import com.qualcomm.qti.leaudio.auracast.di.ApplicationScope
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class VolumeRepositoryImpl @Inject constructor(
    private val bluetoothRepo: BluetoothRepo,
    @ApplicationScope scope: CoroutineScope
) : VolumeRepository {

    /**
     * flatMapLatest cancels the previous device flow on every connection change, and Eagerly
     * starts collecting in the application scope right away, so value is readable before any
     * subscriber.
     */
    override val volumeState: StateFlow<Volume> =
        bluetoothRepo.connectionState.flatMapLatest { connectionState ->
            if (connectionState is ConnectionState.Connected) {
                buildVolumeFlow()
            } else {
                flowOf(Volume.NoState)
            }
        }
            .stateIn(scope, SharingStarted.Eagerly, Volume.NoState)

    /**
     * Relative step up; it carries the last seen change counter, and it does nothing while the
     * state is NoState.
     */
    override suspend fun increaseVolume() {
        val volume = volumeState.value
        if (volume is Volume.State) {
            sendOperation(Operation.IncreaseVolume(volume.changeCounter))
        }
    }

    override suspend fun decreaseVolume() {
        val volume = volumeState.value
        if (volume is Volume.State) {
            sendOperation(Operation.DecreaseVolume(volume.changeCounter))
        }
    }

    /**
     * Moves the volume by stepsCount steps from the current setting; a negative count lowers it.
     */
    override suspend fun setVolume(stepsCount: Int) {
        Timber.i("setVolume %s step(s): state %s", stepsCount, volumeState.value)
        val volume = volumeState.value
        if (volume is Volume.State) {
            // For example, a setting of 100 and stepsCount -2 give 100 - 2 * VOLUME_STEP_SIZE, and
            // any result outside 0..255 is clamped when the payload is built.
            val newVolumeSetting = volume.volumeSetting + stepsCount * VOLUME_STEP_SIZE
            sendOperation(Operation.SetVolume(volume.changeCounter, newVolumeSetting))
        }
    }

    /**
     * Falls back to a single NoState when the repo returns no notification flow.
     */
    private fun buildVolumeFlow(): Flow<Volume> {
        val notifications = bluetoothRepo
            .getNotifications(
                Services.GBSS.uuid,
                Services.GBSS.characteristics.GbssVolumeState.uuid
            )

        return notifications?.map {
            it.value
        }?.onStart {
            val currentValue = readVolumeState()
            if (currentValue != null) {
                emit(currentValue)
            }
        }?.map {
            Volume.State(it)
        } ?: flowOf(Volume.NoState)
    }

    private suspend fun sendOperation(operation: Operation) {
        // Commands are dropped silently when disconnected, and the write result is ignored.
        if (bluetoothRepo.connectionState.value !is ConnectionState.Connected) {
            return
        }

        val gattCharacteristic = bluetoothRepo.getGattCharacteristic(
            Services.GBSS.uuid,
            Services.GBSS.characteristics.GbssVolumeControl.uuid
        )

        if (gattCharacteristic != null) {
            bluetoothRepo.writeCharacteristic(
                gattCharacteristic,
                operation.payload,
                TIMEOUT
            )
        }
    }

    private suspend fun readVolumeState(): ByteArray? {
        val gattCharacteristic = bluetoothRepo.getGattCharacteristic(
            Services.GBSS.uuid,
            Services.GBSS.characteristics.GbssVolumeState.uuid
        ) ?: return null

        val response = bluetoothRepo.readCharacteristic(
            gattCharacteristic,
            TIMEOUT
        )
        // Any response other than a successful Read becomes null.
        return (response as? GattResponse.Read)?.data
    }

    /**
     * Each payload is an opcode byte, then the change counter, then the absolute setting for
     * SetVolume.
     */
    private sealed class Operation {
        abstract val payload: ByteArray

        class IncreaseVolume(val changeCounter: Byte) : Operation() {
            override val payload by lazy {
                byteArrayOf(
                    OpCode.RELATIVE_VOLUME_UP,
                    changeCounter
                )
            }
        }

        class DecreaseVolume(val changeCounter: Byte) : Operation() {
            override val payload by lazy {
                byteArrayOf(
                    OpCode.RELATIVE_VOLUME_DOWN,
                    changeCounter
                )
            }
        }

        class SetVolume(
            val changeCounter: Byte,
            val volumeSetting: Int
        ) : Operation() {
            /**
             * min then max clamps to 0..255 before toByte, so 300 is sent as 255 and -10 as 0.
             */
            override val payload by lazy {
                byteArrayOf(
                    OpCode.SET_ABSOLUTE_VOLUME,
                    changeCounter,
                    max(0, min(255, volumeSetting)).toByte(),
                )
            }
        }

        /**
         * Opcode values written as the first byte of each volume-control payload.
         */
        object OpCode {
            const val SET_ABSOLUTE_VOLUME: Byte = 4
            const val RELATIVE_VOLUME_DOWN: Byte = 0
            const val RELATIVE_VOLUME_UP: Byte = 1
        }
    }
}
