/*
 * Hilt application entry point that injects the scan controller and, once super.onCreate has done
 * the injection, registers it as an observer of the whole process lifecycle.
 */
package com.qualcomm.qti.leaudio.auracast

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.qualcomm.qti.leaudio.auracast.ui.common.AuracastScanController
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class AuracastApp: Hilt_AuracastApp() {
    @Inject
    lateinit var auracastScanController: AuracastScanController

    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(auracastScanController)
    }
}
