/*
 * Wraps the broadcast carried by each found source in a ScanNotificationEvent.Update and emits it
 * downstream, one event per report with nothing filtered; other report fields such as rssi are not
 * passed on.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepoImpl.ScanNotificationEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector which maps SourceFound -> Update.
 */
internal class ScanNotificationUpdateCollector(
  private val downstream: FlowCollector<ScanNotificationEvent>,
) : FlowCollector<GBroadcastScanReport.SourceFound> {
  override suspend fun emit(value: GBroadcastScanReport.SourceFound) {
    val updateEvent = ScanNotificationEvent.Update(value.broadcast)
    downstream.emit(updateEvent)
  }
}
