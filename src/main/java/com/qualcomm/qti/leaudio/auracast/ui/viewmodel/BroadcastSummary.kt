/*
 * Bundles a broadcast with its display name and whether it is persisted.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import com.qualcomm.qti.leaudio.auracast.data.Broadcast

data class BroadcastSummary(val broadcast: Broadcast, val name: String, val isPersisted: Boolean)
