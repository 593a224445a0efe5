/*
 * Adapts a flow of GATT responses into a flow of scan reports: each collect subscribes upstream
 * through ScanNotificationReportCollector, which deserializes every notification before it reaches
 * the collector.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScanNotificationReportFlow(
  private val upstream: Flow<GattResponse>,
  private val repo: CastDeviceRepoImpl,
) : Flow<GBroadcastScanReport> {
  override suspend fun collect(collector: FlowCollector<GBroadcastScanReport>) {
    upstream.collect(
      ScanNotificationReportCollector(collector, repo)
    )
  }
}
