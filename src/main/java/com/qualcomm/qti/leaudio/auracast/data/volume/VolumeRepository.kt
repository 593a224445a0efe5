package com.qualcomm.qti.leaudio.auracast.data.volume

import kotlinx.coroutines.flow.StateFlow

/**
 * Repository to control remote device output volume.
 */
interface VolumeRepository {
    /**
     * @property volumeState: state of the volume control
     */
    val volumeState: StateFlow<Volume>

    /**
     * Increase volume of the remote device
     */
    suspend fun increaseVolume()

    /**
     * Decrease volume of the remote device
     */
    suspend fun decreaseVolume()

    /**
     * Set volume of the remote device to provided step number [stepsCount]
     */
    suspend fun setVolume(stepsCount: Int)
}

internal const val VOLUME_STEP_SIZE = 16
/**
 * 500L*4 is the Long 2000.
 */
internal const val TIMEOUT = 500L*4
