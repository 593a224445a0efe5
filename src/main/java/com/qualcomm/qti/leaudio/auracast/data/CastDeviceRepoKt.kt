package com.qualcomm.qti.leaudio.auracast.data

private const val BROADCAST_RSSI_THRESHOLD = -90

/**
 * Walks the length-type-value entries and reports whether the last one
 * claims more bytes than the array holds.
 */
private fun isLTVDataTruncated(bytes: ByteArray): Boolean {
    if (bytes.isEmpty()) return false
    var idx = 0
    while (idx < bytes.size) {
        // The length byte is unsigned.
        val numBytes = bytes[idx].toInt() and 0xFF
        // An entry spans idx through idx + numBytes, so that index must be below size; [2, a] is
        // truncated.
        if ((idx + numBytes) >= bytes.size) return true
        idx += (numBytes + 1)
    }
    return false
}
