/*
 * Scan filter choices; None is the sole variant defined here.
 */
package com.qualcomm.qti.leaudio.auracast.data

sealed class BassScanFilter {
    object None : BassScanFilter()
}
