/*
 * Accepts only characteristic-read GATT responses, usable wherever a response predicate is
 * expected.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

internal object ReadResponseFilter : (GattResponse) -> Boolean {
    /**
     * Any other response type, including writes, returns false.
     */
    override fun invoke(it: GattResponse) = it is GattResponse.Read
}
