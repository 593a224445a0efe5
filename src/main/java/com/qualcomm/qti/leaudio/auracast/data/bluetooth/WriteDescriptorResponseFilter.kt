package com.qualcomm.qti.leaudio.auracast.data.bluetooth

/** Filter that detects a descriptor write response. */
internal object WriteDescriptorResponseFilter : (GattResponse) -> Boolean {
    /**
     * Matches only descriptor write responses; other response types return false.
     */
    override fun invoke(response: GattResponse): Boolean = response is GattResponse.WriteDescriptor
}
