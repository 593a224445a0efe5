package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/** Filter that detects a characteristic write response. */
internal object WriteResponseFilter : (GattResponse) -> Boolean {
    /**
     * Matches only characteristic write responses; any other response type returns false.
     */
    override fun invoke(response: GattResponse): Boolean = response is GattResponse.Write
}
