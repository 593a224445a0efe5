/*
 * Holds a show flag with title and message text, either blank or resolved from string resources.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel

import android.content.Context
import androidx.annotation.StringRes

data class EmptyMessage(
    val show: Boolean,
    val title: String,
    val message: String,
) {

    /**
     * Hidden, with empty title and message.
     */
    constructor() : this(
        false,
        "",
        "",
    )

    /**
     * Resolves both resource ids through the Context immediately and marks the message as shown.
     */
    constructor(context: Context, @StringRes titleId: Int, @StringRes messageId: Int) : this(
        true,
        context.getString(titleId),
        context.getString(messageId),
    )

}
