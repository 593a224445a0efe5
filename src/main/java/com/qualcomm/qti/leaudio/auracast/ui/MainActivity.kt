/*
 * Hosts the app's navigation screens under an action bar and turns hardware volume key presses
 * into volume steps sent through its view model. It also shows a lasting snackbar that opens the
 * app's system settings page. onCreate must set the content view before the navigation controller
 * is looked up, because that lookup needs the inflated container. Permission results go to the
 * superclass first, and the lowest grant result may then be placed in a conflated channel.
 */
package com.qualcomm.qti.leaudio.auracast.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.Channel

/**
 * Top-level destinations in this set show no up arrow in the action bar.
 */
private val NAVIGATION_WITHOUT_BACK_ARROW = arrayOf(
    R.id.scan_fragment,
    R.id.main_fragment,
    R.id.legal_fragment
)

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val viewModelProvider by lazy { ViewModelProvider(this) }
    private lateinit var viewModel: MainActivityViewModel
    private lateinit var binding: ActivityMainBinding

    var permissionSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this activity, so the same view model instance outlives
        // configuration changes.
        viewModel = viewModelProvider[MainActivityViewModel::class.java]

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById(R.id.action_bar))

        initNavigationController()
    }

    private fun initNavigationController() {
        // This lookup needs the layout that onCreate has already set as content view.
        val navController = Navigation.findNavController(this, R.id.navigation_container)
        val appBarConfiguration =
            AppBarConfiguration.Builder(setOf(*NAVIGATION_WITHOUT_BACK_ARROW)).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    private val permissionRequestsChannel = Channel<Int>(Channel.CONFLATED)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Every result is forwarded, so requests made through the activity result API get theirs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode in permissions.indices) {
            // The lowest grant result is PERMISSION_DENIED when any permission was denied, and a
            // cancelled request has none; the conflated channel keeps only the newest unread one.
            grantResults.minOrNull()?.let { permissionRequestsChannel.trySend(it) }
        }
    }

    // Volume keys are consumed here and return true rather than passing to the superclass, and any
    // other key goes to the superclass. For example, a held key with repeat counts 0 to 10 sends
    // steps only at 0, 5 and 10.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> VolumeAction.UP
            KeyEvent.KEYCODE_VOLUME_DOWN -> VolumeAction.DOWN
            else -> return super.onKeyDown(keyCode, event)
        }.let { action ->
            if (event != null) {
                // Only every fifth repeat of a held key changes the volume
                if (event.repeatCount % 5 == 0) {
                    viewModel.sendVolume(action)
                }
            }
        }

        return true
    }

    fun showPermissionsError() {
        // Returning early stops a second indefinite snackbar from being stacked over one that is
        // still visible.
        if (permissionSnackbar?.isShown == true) {
            return
        }

        val clickListener = View.OnClickListener { navigateToPermissionsSettings() }
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced.
        permissionSnackbar = Snackbar.make(
            binding.root,
            getString(R.string.permission_error_snackbar),
            Snackbar.LENGTH_INDEFINITE
        ).apply { setAction(R.string.button_navigate_settings, clickListener) }
        permissionSnackbar!!.show()
    }

    private fun navigateToPermissionsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI selects this app's own details page.
            data = Uri.fromParts("package", application?.packageName, null)
            // An activity started from the application context needs NEW_TASK, and NO_HISTORY
            // leaves the settings screen out of the back stack once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        application?.startActivity(intent)
    }

}
