package com.qualcomm.qti.leaudio.auracast.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Bound to Dispatchers.Default, a pool sized to the CPU cores.
 */
@Qualifier // dispatcher for running CPU-intensive work outside the main thread
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
