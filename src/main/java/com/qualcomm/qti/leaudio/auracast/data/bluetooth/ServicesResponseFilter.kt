/*
 * Accepts only Services responses and rejects any other GattResponse.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

internal object ServicesResponseFilter : Function1<GattResponse, Boolean> {

    override operator fun invoke(response: GattResponse): Boolean =
        response is GattResponse.Services
}
