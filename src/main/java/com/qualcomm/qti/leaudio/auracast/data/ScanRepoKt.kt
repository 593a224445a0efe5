package com.qualcomm.qti.leaudio.auracast.data

import java.util.Timer
import java.util.TimerTask

/**
 * Non-daemon timer; cancel the returned Timer if the action must not run.
 */
private fun schedule(delay: Long, action: TimerTask.() -> Unit): Timer {
    val timer = Timer("ScanRepo", false)
    timer.schedule(object : TimerTask() {
        override fun run() {
            action()
        }
    }, delay)
    return timer
}

/**
 * 20 * 1000 ms is 20 seconds.
 */
private const val SCANNING_TIME_MS: Long = 20 * 1000
