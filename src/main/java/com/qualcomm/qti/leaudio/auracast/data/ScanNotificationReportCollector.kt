/*
 * Decodes the payload of each GATT notification into a GBroadcastScanReport using the repository's
 * deserializer, then forwards that report downstream, one report per notification.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector which deserializes Notification -> GBroadcastScanReport.
 */
internal class ScanNotificationReportCollector(
  private val downstream: FlowCollector<GBroadcastScanReport>,
  private val repo: CastDeviceRepoImpl,
) : FlowCollector<GattResponse> {
  override suspend fun emit(value: GattResponse) {
    // Only Notification responses may arrive here; any other GattResponse subtype makes the cast
    // throw ClassCastException.
    val report = repo.deserializeGBroadcastScanReport((value as GattResponse.Notification).value)
    downstream.emit(report)
  }
}
