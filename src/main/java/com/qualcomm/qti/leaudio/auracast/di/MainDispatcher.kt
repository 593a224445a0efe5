package com.qualcomm.qti.leaudio.auracast.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Bound to Dispatchers.Main. It also backs the ApplicationScope singleton scope.
 */
@Qualifier // dispatcher that should be used by all coroutines started by the main thread
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
