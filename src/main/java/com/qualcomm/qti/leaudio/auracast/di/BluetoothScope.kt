package com.qualcomm.qti.leaudio.auracast.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Provided as one singleton scope on Dispatchers.IO with a SupervisorJob.
 */
@Qualifier // coroutine scope that is used in bluetooth repos
@Retention(AnnotationRetention.RUNTIME)
annotation class BluetoothScope
