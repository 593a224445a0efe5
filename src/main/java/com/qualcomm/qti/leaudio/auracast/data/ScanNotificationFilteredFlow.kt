/*
 * Wraps a scan report flow so that each collection runs every report through
 * ScanNotificationFilterCollector, letting through only sources at or above the RSSI threshold.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScanNotificationFilteredFlow(
  private val upstream: Flow<GBroadcastScanReport>
) : Flow<GBroadcastScanReport.SourceFound> {
  override suspend fun collect(collector: FlowCollector<GBroadcastScanReport.SourceFound>) {
    upstream.collect(
      ScanNotificationFilterCollector(collector)
    )
  }
}
