/*
 * Accepts only Connected or Disconnected responses, and returns false for any other GattResponse.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

internal object ConnectionStateMatcher : Function1<GattResponse, Boolean> {

    override operator fun invoke(response: GattResponse): Boolean =
        response is GattResponse.ConnectionState.Connected
                || response is GattResponse.ConnectionState.Disconnected
}
