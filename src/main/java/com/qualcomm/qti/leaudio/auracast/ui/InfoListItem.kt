/*
 * Holds one name and description pair, with equality on both fields.
 */
package com.qualcomm.qti.leaudio.auracast.ui

data class InfoListItem(val name: String, val description: String)
