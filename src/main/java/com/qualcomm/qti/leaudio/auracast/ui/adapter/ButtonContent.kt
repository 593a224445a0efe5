/*
 * Pairs a button label string with its icon drawable; BindingAdapters applies PLAY or STOP to the
 * broadcast button through setContent.
 */
package com.qualcomm.qti.leaudio.auracast.ui.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.qualcomm.qti.leaudio.auracast.R

internal enum class ButtonContent(
        @StringRes val text: Int,
        @DrawableRes val drawable: Int
) {
    PLAY(text = R.string.button_play, drawable = R.drawable.ic_play_32),
    STOP(text = R.string.button_stop, drawable = R.drawable.ic_stop_32)
}
