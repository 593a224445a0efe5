/*
 * Forwards SourceFound scan reports downstream and silently drops every other GBroadcastScanReport
 * subtype; the is-check smart-casts the value, so downstream receives it typed as SourceFound.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.FlowCollector

internal class ScanNotificationTypeFilterCollector(
  private val downstream: FlowCollector<GBroadcastScanReport.SourceFound>,
) : FlowCollector<GBroadcastScanReport> {
  override suspend fun emit(value: GBroadcastScanReport) {
    if (value is GBroadcastScanReport.SourceFound) {
      downstream.emit(value)
    }
  }
}
