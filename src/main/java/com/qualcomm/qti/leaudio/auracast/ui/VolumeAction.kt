/*
 * Maps each volume direction to the signed step that is sent to the repository.
 */
package com.qualcomm.qti.leaudio.auracast.ui

enum class VolumeAction(val step: Int) {
    DOWN(-1), UP(1)
}
