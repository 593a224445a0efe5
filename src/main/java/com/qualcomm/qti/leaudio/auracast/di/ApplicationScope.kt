package com.qualcomm.qti.leaudio.auracast.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Provided as one singleton scope on the main dispatcher with a SupervisorJob.
 */
@Qualifier // coroutine scope that is used in all application
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
