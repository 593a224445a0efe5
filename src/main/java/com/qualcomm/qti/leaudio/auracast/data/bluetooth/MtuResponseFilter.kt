package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/** Filter that detects a MTU change response. */
internal object MtuResponseFilter : (GattResponse) -> Boolean {
    /**
     * Matches only MTU responses; every other response type returns false.
     */
    override fun invoke(response: GattResponse): Boolean = response is GattResponse.Mtu
}
