package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/**
 * Responses that don't match are consumed here and lost to any other reader.
 */
internal class ResponseReceiver(
    private val impl: GattConnectionImpl,
    private val expects: Function1<GattResponse, Boolean>
) : suspend () -> GattResponse {

    override suspend operator fun invoke(): GattResponse {
        var received: GattResponse
        // Skips responses until an expected one arrives or there is no channel to read from.
        do {
            // A missing channel yields NoResponse, which also ends the loop.
            received =
                impl.operationChannel?.receive() ?: GattResponse.Error.NoResponse
        } while (!expects(received) && received !is GattResponse.Error.NoResponse)

        return received
    }
}
