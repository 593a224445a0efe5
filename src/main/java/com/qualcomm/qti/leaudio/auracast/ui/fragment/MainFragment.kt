/*
 * Runs the main screen of the connected receiver. It shows that receiver's broadcasts, its
 * connection state and a battery level menu item, and reacts to the user's actions on broadcasts.
 * LiveData from the activity-scoped MainViewModel drives the binding and BroadcastAdapter. User
 * actions, swipes, dialog buttons and menu items go back into that view model as calls or turn
 * into navigation. The view model is assigned in onCreate, before onPrepareMenu and onViewCreated
 * read it. Connecting and reconnecting go through checkConnectionPermissions, so they run only
 * once the Bluetooth connect permissions are granted.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.getBluetoothConnectPermissions
import com.qualcomm.qti.leaudio.auracast.data.BigEncryption
import com.qualcomm.qti.leaudio.auracast.data.Broadcast
import com.qualcomm.qti.leaudio.auracast.data.GScanningStatus
import com.qualcomm.qti.leaudio.auracast.data.PASyncState
import com.qualcomm.qti.leaudio.auracast.databinding.MainFragmentBinding
import com.qualcomm.qti.leaudio.auracast.databinding.VersionInfoDialogBinding
import com.qualcomm.qti.leaudio.auracast.ui.MainActivity
import com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter
import com.qualcomm.qti.leaudio.auracast.ui.adapter.SwipeToDismiss
import com.qualcomm.qti.leaudio.auracast.ui.common.autoCleared
import com.qualcomm.qti.leaudio.auracast.ui.common.PermissionRequest
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastSummary
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.MainViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Version text shown both in the menu's app version title and in the version info dialog.
 */
private const val APP_VERSION = "1.1.0 (50)"

@AndroidEntryPoint(BaseFragment::class)
class MainFragment : Hilt_MainFragment() {

    private lateinit var viewModel: MainViewModel
    /**
     * Scoped to the activity, so every fragment that asks this provider for MainViewModel gets the
     * same instance and the same state.
     */
    private val viewModelProvider by lazy { ViewModelProvider(requireActivity()) }

    private var binding by autoCleared<MainFragmentBinding>()
    private var broadcastsAdapter by autoCleared<BroadcastAdapter>()

    /**
     * Built once per fragment instance and reused by both onResume and checkConnectionPermissions.
     */
    private val permissionRequest: PermissionRequest =
        PermissionRequest.Builder.from(this).permissions(*getBluetoothConnectPermissions()).build()

    override fun createMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_fragment_action_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // The item is captured here, so later battery updates change this menu's item directly
        // without preparing the menu again.
        val item = menu.findItem(R.id.menu_battery)
        viewModel.batteryLevel.value?.let { updateBatteryLevel(item, it) }
        // The observer of an earlier preparation is removed first, so observers don't pile up and
        // only this menu's item is updated.
        activity?.let { viewModel.batteryLevel.removeObservers(it) }
        activity?.let { viewModel.batteryLevel.observe(it) { batteryLevel -> updateBatteryLevel(item, batteryLevel) } }
        context?.run {
            menu.findItem(R.id.app_version).title =
                getString(R.string.app_name_and_version, getString(R.string.app_name), APP_VERSION)
        }
    }

    /**
     * Returning true marks the item as handled; false lets other menu handlers see items this
     * screen does not know.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_debug -> { }
            R.id.app_version -> showVersionInfo()
            R.id.action_change_device -> {
                // Disconnecting and navigating run in lifecycleScope, so the block is cancelled if
                // the fragment's lifecycle is destroyed before it runs.
                lifecycleScope.launch {
                    viewModel.disconnect()
                    findNavController().navigate(MainFragmentDirections.goBack(false))
                }
            }
            R.id.action_help -> {
                findNavController().navigate(MainFragmentDirections.goHelp(false))
            }
            R.id.action_settings -> {
                findNavController().navigate(MainFragmentDirections.goSettings())
            }
            else -> return false
        }
        return true
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelProvider[MainViewModel::class.java]

        // The callback stays enabled and does nothing, so it swallows every back press while this
        // fragment is alive; leaving the screen goes through the change-device action or the
        // connection view's secondary button instead.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) { isEnabled = true }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MainFragmentBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first argument handles requests to enter a broadcast code; the trailing lambda
        // routes the adapter's row actions to the view model or to the detail screen.
        broadcastsAdapter = BroadcastAdapter(
            this::startBroadcastCodeInput
        ) { action, broadcast ->
            when (action) {
                BroadcastAdapter.Action.PLAY_PAUSE -> viewModel.onActionPlayPause(broadcast)
                BroadcastAdapter.Action.REMOVE -> viewModel.onActionRemove(broadcast)
                BroadcastAdapter.Action.INFO -> findNavController().navigate(MainFragmentDirections.goBroadcastDetail(broadcast.broadcastId))
            }
        }

        (binding.BroadcastsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.BroadcastsList.adapter = broadcastsAdapter
        binding.SwipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once because scan progress is shown through
            // broadcastsAdapter.scanning, which the scanDelegatorStatus observer sets.
            viewModel.startBroadcasterScan()
            binding.SwipeRefreshLayout.isRefreshing = false
        }
        ItemTouchHelper(object : SwipeToDismiss() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only device rows can be removed; any other row type returns without calling the
                // view model.
                val item = broadcastsAdapter.items[viewHolder.bindingAdapterPosition] as? BroadcastAdapter.Item.Device ?: return
                viewModel.onActionRemove(item.broadcastSummary.broadcast)
                // Rebinding all rows redraws the swiped row in case the adapter's list has not
                // changed yet.
                broadcastsAdapter.notifyDataSetChanged()
            }
        }).attachToRecyclerView(binding.BroadcastsList)


        val prefix = getString(R.string.broadcasts_failed_connection_text_prefix)
        val link = getString(R.string.broadcasts_failed_connection_text_link)
        val suffix = getString(R.string.broadcasts_failed_connection_text_suffix)
        // The clickable span covers only the link part; with a 10-character prefix and a
        // 4-character link it spans offsets 10 to 14, and EXCLUSIVE_EXCLUSIVE keeps it from
        // growing over text inserted at either edge.
        val connectionFailedText = SpannableString("$prefix$link$suffix").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigate(MainFragmentDirections.goHelp(true))
                }
            }, prefix.length, prefix.length + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
        binding.connectionView.connectionFailedText.movementMethod = LinkMovementMethod.getInstance()
        binding.connectionView.connectionButtonSecondary.setOnClickListener {
            // Unlike the menu's change-device action, this disconnect runs directly on the click,
            // not in a coroutine.
            viewModel.disconnect()
            findNavController().navigate(MainFragmentDirections.goBack(false))
        }
        binding.connectionView.connectionButtonPrimary.setOnClickListener {
            checkConnectionPermissions { viewModel.reconnect() }
        }
        viewModel.connectionContent.observe(viewLifecycleOwner) {
            binding.connectionContent = it
            // Checks run in order: an unsupported device wins over unavailable Bluetooth, so when
            // both flags are false the unsupported-device message is shown; only when both hold
            // does the clickable help text appear.
            binding.connectionView.connectionFailedText.text = when {
                !it.isDeviceSupported -> getString(R.string.broadcasts_failed_connection_unsupported_device)
                !it.bluetoothAvailable -> getString(R.string.broadcasts_failed_connection_bluetooth_unavailable)
                else -> connectionFailedText
            }
        }

        viewModel.scanDelegatorStatus.observe(viewLifecycleOwner) {
            // Any status other than STARTED counts as not scanning.
            broadcastsAdapter.scanning = it.status == GScanningStatus.STARTED
        }

        viewModel.broadcasts.observe(viewLifecycleOwner) {
            broadcastsAdapter.broadcasts = it
        }

        viewModel.showScanHint.observe(viewLifecycleOwner) {
            binding.showScanHint = it
        }

        // Connects whenever the view is created while the arguments still hold a source, after the
        // permission check passes.
        arguments?.run {
            MainFragmentArgs.fromBundle(this).leAudioSource?.let {
                checkConnectionPermissions { viewModel.connect(it) }
            }
        }
    }

    /**
     * Shows the app version and the connected receiver's name, address and firmware revision.
     */
    private fun showVersionInfo() {
        val info = VersionInfoDialogBinding.inflate(layoutInflater)
        val device = viewModel.device.value
        info.appVersionTextView.text = getString(R.string.build_version_txt, APP_VERSION)
        // Reading the Bluetooth device name can throw SecurityException when the connect
        // permission is missing; that case, like a null name or device, falls back to the unknown
        // text.
        info.deviceNameTextView.text = try {
            device?.name
        } catch (e: SecurityException) {
            null
        } ?: getString(R.string.unknown_text)
        info.deviceMacAddressTextView.text = device?.address ?: getString(R.string.unknown_text)
        info.firmwareVersionTextView.text = getString(
            R.string.firmware_version_txt,
            viewModel.getFirmwareRevision()?.takeIf { it.isNotEmpty() } ?: getString(R.string.unknown_text)
        )
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setView(info.root)
            .setPositiveButton(R.string.button_ok, null)
            .show()
    }

    /**
     * Set once the code dialog is shown and cleared by its dismiss listener, so a second request
     * cannot stack another dialog on top.
     */
    private var showingBroadcastDialog = false
    private fun updateBatteryLevel(menuItem: MenuItem?, batteryLevel: Int) {
        // Values outside 0 to 100 hide the item: -1 hides it, 75 shows it titled "75%". The title
        // is set even when the item is hidden.
        menuItem?.isVisible = batteryLevel in 0..100
        menuItem?.title = "$batteryLevel%"
    }

    /**
     * Prompts for a broadcast code only for an Added broadcast that is synced to PA and needs a
     * code or had a bad one; it returns early if any subgroup is already playing or a dialog is
     * already open.
     */
    private fun startBroadcastCodeInput(broadcastSummary: BroadcastSummary) {
        val isPlaying = broadcastSummary.broadcast
            .subgroups.any { subGroup -> subGroup.isPlaying }
        if (isPlaying) return
        if (showingBroadcastDialog) return
        (broadcastSummary.broadcast as? Broadcast.Added)?.run {
            if (this.syncState.paSyncState != PASyncState.SYNCED_TO_PA) return
            if (this.syncState.bigEncryption != BigEncryption.BROADCAST_CODE_REQUIRED &&
                this.syncState.bigEncryption != BigEncryption.BAD_CODE) return
            val context = this@MainFragment.context ?: return
            // Captured here so the dialog's callbacks use the adapter instance that was current
            // when the dialog was built.
            val adapter = broadcastsAdapter
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(broadcastSummary.name)
            // The same dialog serves a first entry and a retry after BAD_CODE; only the message
            // differs.
            if (this.syncState.bigEncryption == BigEncryption.BROADCAST_CODE_REQUIRED) {
                builder.setMessage(R.string.broadcasts_set_broadcast_code_message)
            } else {
                builder.setMessage(R.string.broadcasts_retry_broadcast_code_message)
            }
            val content = EditText(context)
            // The code is masked while typed and kept on a single line.
            content.transformationMethod = PasswordTransformationMethod.getInstance()
            content.hint = getString(R.string.broadcasts_set_broadcast_code_hint)
            content.isSingleLine = true
            // The EditText is wrapped in a FrameLayout so the side margins apply inside the
            // dialog's content area.
            val frameLayout = FrameLayout(context)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = resources.getDimensionPixelSize(R.dimen.default_margin_one_and_half)
            params.rightMargin = resources.getDimensionPixelSize(R.dimen.default_margin_one_and_half)
            content.layoutParams = params
            frameLayout.addView(content)
            builder.setView(frameLayout)
            builder.setPositiveButton(getString(R.string.button_join)) { dialog, _ ->
                dialog.dismiss()
                viewModel.sendBroadcastCode(
                    broadcast = this,
                    code = content.text.toString()
                )
            }
            builder.setNegativeButton(getString(R.string.button_cancel)) { dialog, _ ->
                dialog.dismiss()
                // The negative button and the cancel listener both mark the adapter and tell the
                // view model, because pressing a button dismisses the dialog without calling the
                // cancel listener.
                adapter.markCancelling()
                viewModel.cancelBroadcastCode(this)
            }
            // Runs for back presses and outside touches, which are possible because the dialog is
            // cancelable.
            builder.setOnCancelListener {
                adapter.markCancelling()
                viewModel.cancelBroadcastCode(this)
            }
            builder.setOnDismissListener { showingBroadcastDialog = false }
            val dialog = builder.create()
            dialog.setCancelable(true)
            dialog.show()
            showingBroadcastDialog = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Once all permissions are granted, the permission snackbar is no longer needed.
        val permissionsStatus = permissionRequest.check()
        // Checked on every resume, so returning from system settings with the permissions granted
        // clears the snackbar.
        val allAccepted = permissionsStatus.values.all {
            it == PermissionRequest.PermissionsStatus.ACCEPTED
        }
        if (allAccepted) {
            (activity as? MainActivity)?.let {
                it.permissionSnackbar?.dismiss()
                it.permissionSnackbar = null
            }
        }
    }

    /**
     * Runs the callback at once when every permission is accepted. Otherwise it requests again and
     * runs the callback only if the request grants them all. Statuses that are neither accepted,
     * denied nor not-requested-or-permanently-denied lead to no request at all.
     */
    private fun checkConnectionPermissions(onGrantedCallback: () -> Unit) {
        val permissionsStatus = permissionRequest.check()
        val allAccepted = permissionsStatus.values.all {
            it == PermissionRequest.PermissionsStatus.ACCEPTED
        }

        if (allAccepted) {
            onGrantedCallback.invoke()
            return
        }

        // This branch takes precedence: with one permission DENIED and another
        // NOT_REQUESTED_OR_PERMANENTLY_DENIED, the request below runs and the DENIED branch is
        // skipped.
        val someNotRequestedOrPermanentlyDenied = permissionsStatus.values.any {
            it == PermissionRequest.PermissionsStatus.NOT_REQUESTED_OR_PERMANENTLY_DENIED
        }

        if (someNotRequestedOrPermanentlyDenied) {
            permissionRequest.simpleRequest { allGranted ->
                when (allGranted) {
                    true -> onGrantedCallback.invoke()
                    false -> {
                        // A status that is still not-requested-or-permanently-denied after the
                        // request means the system did not show it, so the activity's permissions
                        // error is shown instead.
                        val stillNotRequestedOrPermanentlyDenied = permissionRequest.check().values.any {
                            it == PermissionRequest.PermissionsStatus.NOT_REQUESTED_OR_PERMANENTLY_DENIED
                        }
                        if (stillNotRequestedOrPermanentlyDenied) {
                            (activity as? MainActivity)?.showPermissionsError()
                        }
                    }
                }
            }
            return
        }

        val someDenied = permissionsStatus.values.any {
            it == PermissionRequest.PermissionsStatus.DENIED
        }

        if(someDenied) {
            // After a plain denial, refusing again is silent and the callback never runs.
            permissionRequest.simpleRequest { allGranted ->
                when (allGranted) {
                    true -> onGrantedCallback.invoke()
                    false -> { }
                }
            }
        }
    }
}
