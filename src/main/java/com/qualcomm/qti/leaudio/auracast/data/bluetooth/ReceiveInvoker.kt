/*
 * Wraps a suspending receive function and calls it as it stands, returning its response.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

internal class ReceiveInvoker(private val receive: suspend () -> GattResponse) :
    suspend () -> GattResponse {

    override suspend operator fun invoke(): GattResponse = receive()
}
