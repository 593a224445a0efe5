/*
 * Ties automatic broadcast scanning in the repository to a lifecycle, so scanning runs only
 * between resume and pause of the observed owner.
 */
package com.qualcomm.qti.leaudio.auracast.ui.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuracastScanController @Inject constructor(private val castDeviceRepo: CastDeviceRepo) : DefaultLifecycleObserver{

    override fun onResume(owner: LifecycleOwner) {
        // Broadcast info is cleared before scanning restarts, so it is reset on every resume.
        castDeviceRepo.clearBroadcastInfo()
        castDeviceRepo.startAutoBroadcastScan()
    }

    override fun onPause(owner: LifecycleOwner) {
        castDeviceRepo.stopAutoBroadcastScan()
    }

}
