package com.qualcomm.qti.leaudio.auracast.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Unlike the other qualifiers, retention is BINARY: kept in class files but not visible to
 * reflection.
 */
@Qualifier // dispatcher that, when already on the main thread, executes the runnable coroutine immediately in a blocking manner
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
