package com.qualcomm.qti.leaudio.auracast.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Bound to Dispatchers.IO. It also backs the BluetoothScope singleton scope.
 */
@Qualifier // dispatcher for running disk or network I/O outside the main thread
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
