/*
 * Narrows a scan report flow to SourceFound reports: each collect subscribes upstream through a
 * new ScanNotificationTypeFilterCollector, which skips all other report types.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScanNotificationTypeFilteredFlow(
  private val upstream: Flow<GBroadcastScanReport>
) : Flow<GBroadcastScanReport.SourceFound> {
  override suspend fun collect(collector: FlowCollector<GBroadcastScanReport.SourceFound>) {
    upstream.collect(
      ScanNotificationTypeFilterCollector(collector)
    )
  }
}
