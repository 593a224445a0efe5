/*
 * Passes on only scan reports whose rssi is at least BROADCAST_RSSI_THRESHOLD; weaker reports are
 * dropped with no event emitted.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector which filters by RSSI >= -90.
 */
internal class ScanNotificationFilterCollector(
  private val downstream: FlowCollector<GBroadcastScanReport.SourceFound>,
) : FlowCollector<GBroadcastScanReport> {
  override suspend fun emit(value: GBroadcastScanReport) {
    // Upstream must carry only SourceFound reports; any other subtype makes this cast throw
    // ClassCastException.
    val sourceFound = value as GBroadcastScanReport.SourceFound
    if (sourceFound.rssi >= BROADCAST_RSSI_THRESHOLD) downstream.emit(sourceFound)
  }
}
