package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * Passes the changed MTU to the operation channel.
 */
internal suspend fun GattConnectionImpl.sendMtuChanged(mtu: Int, status: AttStatus) {
    // The MTU is sent along with its status whatever that status is, and a null channel drops it.
    operationChannel?.send(
        GattResponse.Mtu(
            mtu,
            status
        )
    )
}
