package com.qualcomm.qti.leaudio.auracast.data.volume

import com.qualcomm.qti.leaudio.auracast.getUINT8

sealed class Volume {
    object NoState : // no volume state available
        Volume()

    /**
     * A State shorter than three bytes reads missing fields as 0, so a one-byte payload gives mute
     * 0 and changeCounter 0.
     */
    class State( // state retrieved from Volume Control Service
        val bytes: ByteArray
    ) : Volume() {
        // Volume Setting (VS) indicates the Volume_Setting parameter of an Audio Input Stream.
        // This field may be set only by the Volume Control Point.
        val volumeSetting: Int = getUINT8(bytes, 0)

        // Mute (MUT) indicates the Mute parameter of an Audio Input Stream.
        // This field may be set only by the Volume Control Point.
        val mute: Byte = if(bytes.size > 1) bytes[1] else 0x00

        // This is a sequential counter that increments by exactly 1 modulo 256 for each change to
        // the internal and device state including Volume and Mute.
        val changeCounter: Byte = if(bytes.size > 2) bytes[2] else 0x00
    }
}
