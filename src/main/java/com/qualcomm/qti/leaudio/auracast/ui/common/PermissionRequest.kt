/*
 * Wraps Android runtime permission requests for a fragment or activity, both held through weak
 * references. A Builder collects permission names and callbacks, and build() creates the request.
 * Construction registers at most one result launcher: the single-permission contract for one name,
 * the multi-permission contract for more. Each request call first reports through onRationale
 * whether any rationale is due, then launches. The launcher's result feeds both the boolean
 * callback and the per-permission map callback, while check() only reads the current status and
 * never prompts.
 */
package com.qualcomm.qti.leaudio.auracast.ui.common

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * callback and simpleCallback are vars so the request overloads can swap them after construction;
 * the launchers read them only when a result arrives.
 */
class PermissionRequest private constructor(
    private val fragment: WeakReference<Fragment>?,
    private val activity: WeakReference<ComponentActivity>?,
    private var callback: (permissions: Map<String, Boolean>) -> Unit,
    private var simpleCallback: (Boolean) -> Unit,
    private val requiredPermissions: List<String>,
    private val onRationale: (Boolean) -> Unit
) {

    class Builder private constructor(
        private val fragment: WeakReference<Fragment>?,
        private val activity: WeakReference<ComponentActivity>?
    ) {
        private var callback: (permissions: Map<String, Boolean>) -> Unit = {}
        private var simpleCallback: (Boolean) -> Unit = {}
        /**
         * addAll keeps duplicates, so listing one permission twice makes size 2 and selects the
         * multi-permission launcher.
         */
        private val requiredPermissions = mutableListOf<String>()
        private var onRationale: (Boolean) -> Unit = { _ -> }

        fun permissions(vararg permissions: String) = apply {
            requiredPermissions.addAll(permissions)
        }

        fun rationale(onRationale: (Boolean) -> Unit) = apply {
            this.onRationale = onRationale
        }

        fun onResult(callback: (permissions: Map<String, Boolean>) -> Unit) = apply {
            this.callback = callback
        }

        fun onSimpleResult(simpleCallback: (Boolean) -> Unit) = apply {
            this.simpleCallback = simpleCallback
        }

        fun build(): PermissionRequest =
            PermissionRequest(
                fragment,
                activity,
                callback,
                simpleCallback,
                requiredPermissions,
                onRationale
            )

        companion object {

            // The weak reference keeps a pending request from holding the fragment in memory.
            fun from(fragment: Fragment) =
                Builder(WeakReference(fragment), null)

            fun from(activity: ComponentActivity) =
                Builder(null, WeakReference(activity))
        }
    }

    enum class PermissionsStatus {
        ACCEPTED,
        DENIED,
        NOT_REQUESTED_OR_PERMANENTLY_DENIED
    }

    /**
     * The fragment is tried first, with the activity as fallback; if both references are cleared,
     * the launcher is null and request launches nothing.
     */
    private val multiPermissionLauncher: ActivityResultLauncher<Array<String>>? = if (requiredPermissions.size > 1) {
        fragment?.get()?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allAccepted = permissions.isNotEmpty() && permissions.values.all { it }
            // all on an empty map is true, so the isNotEmpty guard makes an empty result count as
            // not accepted.
            simpleCallback(allAccepted)
            callback(permissions)
        } ?: activity?.get()?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allAccepted = permissions.isNotEmpty() && permissions.values.all { it }
            simpleCallback(allAccepted)
            callback(permissions)
        }
    } else null

    private val singlePermissionLauncher: ActivityResultLauncher<String>? = if (requiredPermissions.size == 1) {
        fragment?.get()?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { accepted ->
            simpleCallback(accepted)
            // Wraps the single result in a one-entry map keyed by the only permission, so callback
            // gets the same shape as in the multi-permission case.
            callback(mapOf((requiredPermissions.getOrNull(0) ?: return@registerForActivityResult) to accepted))
        } ?: activity?.get()?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { accepted ->
            simpleCallback(accepted)
            callback(mapOf((requiredPermissions.getOrNull(0) ?: return@registerForActivityResult) to accepted))
        }
    } else null

    fun check(): Map<String, PermissionsStatus> {
        // With no reachable context, every permission is reported as
        // NOT_REQUESTED_OR_PERMANENTLY_DENIED.
        val context = activity?.get()?.applicationContext ?: fragment?.get()?.activity?.applicationContext
        val map = requiredPermissions.map { permission ->
            permission to if (context == null) PermissionsStatus.NOT_REQUESTED_OR_PERMANENTLY_DENIED else {
                val selfPermission = ActivityCompat.checkSelfPermission(context, permission)
                // Rationale is only asked of the fragment. For an activity-built request this is
                // false, so a denied permission maps to NOT_REQUESTED_OR_PERMANENTLY_DENIED, never
                // DENIED.
                val shouldShowRationale = fragment?.get()?.shouldShowRequestPermissionRationale(permission) ?: false
                when {
                    selfPermission == PackageManager.PERMISSION_GRANTED -> PermissionsStatus.ACCEPTED
                    selfPermission == PackageManager.PERMISSION_DENIED && shouldShowRationale -> PermissionsStatus.DENIED
                    else -> PermissionsStatus.NOT_REQUESTED_OR_PERMANENTLY_DENIED
                }
            }
        }
        // toMap keeps the last entry per key, so duplicate permission names collapse to one.
        return map.toMap()
    }

    fun request() {
        // Entries are null when there is no fragment; any { it == true } treats those as false.
        val shouldShowRationale = requiredPermissions.map { permission -> fragment?.get()?.shouldShowRequestPermissionRationale(permission) }
        onRationale(shouldShowRationale.any { it == true })
        // An empty list returns here, after onRationale has already run. With exactly one
        // permission the multi launcher is null, so only this launch happens.
        singlePermissionLauncher?.launch(requiredPermissions.getOrNull(0) ?: return)
        multiPermissionLauncher?.launch(requiredPermissions.toTypedArray())
    }

    fun request(callback: (Map<String, Boolean>) -> Unit) {
        // Replaces the stored map callback for this result and every later one, including results
        // from plain request().
        this.callback = callback
        val shouldShowRationale = requiredPermissions.map { permission -> fragment?.get()?.shouldShowRequestPermissionRationale(permission) }
        onRationale(shouldShowRationale.any { it == true })
        singlePermissionLauncher?.launch(requiredPermissions.getOrNull(0) ?: return)
        multiPermissionLauncher?.launch(requiredPermissions.toTypedArray())
    }

    fun simpleRequest(simpleCallback: (Boolean) -> Unit) {
        // Replaces the stored boolean callback in the same lasting way; the map callback still
        // fires too.
        this.simpleCallback = simpleCallback
        val shouldShowRationale = requiredPermissions.map { permission -> fragment?.get()?.shouldShowRequestPermissionRationale(permission) }
        onRationale(shouldShowRationale.any { it == true })
        singlePermissionLauncher?.launch(requiredPermissions.getOrNull(0) ?: return)
        multiPermissionLauncher?.launch(requiredPermissions.toTypedArray())
    }

}
