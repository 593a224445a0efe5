package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.bluetoothPermissions
import com.qualcomm.qti.leaudio.auracast.data.BluetoothAvailability
import com.qualcomm.qti.leaudio.auracast.databinding.ScanFragmentBinding
import com.qualcomm.qti.leaudio.auracast.ui.MainActivity
import com.qualcomm.qti.leaudio.auracast.ui.adapter.ScanAdapter
import com.qualcomm.qti.leaudio.auracast.ui.common.PermissionRequest
import com.qualcomm.qti.leaudio.auracast.ui.common.autoCleared
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.Devices
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.ScanViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
@AndroidEntryPoint(BaseFragment::class)
class ScanFragment : Hilt_ScanFragment(){

    /**
     * Scoped to the activity, so ScanViewModel is shared with other fragments of that activity and
     * outlives this fragment's view. Lazy because requireActivity() throws before attach.
     */
    private val viewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(requireActivity())
    }

    private var binding by autoCleared<ScanFragmentBinding>()
    private var adapter by autoCleared<ScanAdapter>()
    private var autoConnect = true
    lateinit var viewModel: ScanViewModel
    private val _permissionsAccepted = MutableStateFlow(false)

    // Starts an activity for result (ACTION_REQUEST_ENABLE); the result is not used
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.resultCode
        }

    private val permissionRequest: PermissionRequest =
        PermissionRequest.Builder
            .from(this)
            .permissions(*bluetoothPermissions)
            .build()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelProvider.get(ScanViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ScanFragmentBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Whether to connect automatically to the last selected device
        arguments?.let {
            // Only read when arguments exist; otherwise autoConnect stays true.
            val navArgs = ScanFragmentArgs.fromBundle(it)
            autoConnect = navArgs.autoConnect
        }
        return binding.root
    }

    override fun createMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.scan_fragment_action_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_help -> {
                navController().navigate(ScanFragmentDirections.goHelp(false))
                true
            }
            else -> false
        }
    }

    private fun onTermsAccepted() {
        // Collect to bluetoothAvailable and _permissionsAccepted, try enabling adapter if conditions are met
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops at onPause and restarts at onResume, and combine emits again on
            // restart, so the enable request is made again on each resume while permissions are
            // granted and Bluetooth stays disabled. The view's scope ends the collector with the
            // view, so a recreated view has just its own.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                combine(
                    viewModel.bluetoothAvailable, _permissionsAccepted
                ) { availability, granted ->
                    // If we are on terms accepted we will have bluetooth permissions,
                    // this might raise the Android lint when built but we won't get this view
                    // if permissions are denied
                    return@combine granted && availability == BluetoothAvailability.DISABLED
                }.collect {
                    if (it) {
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        activityResultLauncher.launch(enableBtIntent)
                    }
                }
            }
        }

        // Let's start the first scan if we aren't scanning yet.
        if (viewModel.isScanning.value == false) {
            // Clears stale results so the first scan starts from an empty list.
            adapter.submitList(null)
            startScan()
        }
    }

    override fun onResume() {
        super.onResume()

        // Dismiss the permission snackbar once all permissions are accepted
        val status = permissionRequest.check()
        // all() on an empty status map is true, so no entries counts as all accepted.
        val permissionsAccepted =
            status.values.all { it == PermissionRequest.PermissionsStatus.ACCEPTED }

        if (permissionsAccepted) {
            (activity as? MainActivity)?.apply {
                permissionSnackbar?.dismiss()
                permissionSnackbar = null
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Stop scanning on leave
        if (viewModel.isScanning.value == true) {
            stopScan()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        adapter = ScanAdapter { connectToDevice(it) }
        binding.devicesList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Cleared at once; the isScanning observer then sets the spinner from the real scan
            // state.
            binding.swipeRefreshLayout.isRefreshing = false
            startScan()
        }

        viewModel.isScanning.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        viewModel.emptyMessage.observe(viewLifecycleOwner) {
             binding.emptyMessage = it
        }

        viewModel.scannedDevices.observe(viewLifecycleOwner) { devices ->
            adapter.submitList(sortList(devices))
        }

        viewModel.lastSelected.observe(viewLifecycleOwner) {
            // LiveData hands its current value to each new observer, so with autoConnect set a
            // non-null lastSelected connects again each time the view is created.
            if(it != null && autoConnect) {
                connectToDevice(it)
            }
        }

        binding.deviceSearchBar.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.filterResults(s.toString())
            }
        })

        viewModel.showTermsConditions.observe(viewLifecycleOwner) {
            if (it) {
                navController().navigate(ScanFragmentDirections.goLegal())
            } else {
                // Called on every false emission, including redelivery when the view is recreated;
                // each call launches a collector in the view's lifecycleScope.
                onTermsAccepted()
            }
        }
    }

    private fun navController(): NavController {
        return findNavController()
    }

    // We will try to start a scan here, if permissions are missing we will request them and re-start
    // scan if we receive said permissions.
    private fun startScan() {
        // The view model is asked to scan before permissions are checked; after a grant it is
        // asked again.
        viewModel.startScan()

        val status = permissionRequest.check()
        val permissionsAccepted = status.values.all { it == PermissionRequest.PermissionsStatus.ACCEPTED }
        if (permissionsAccepted) {
            // This will trigger a bluetooth enable instructions dialog
            _permissionsAccepted.value = true
        } else {
            // After a refusal the status is checked again; only a request that is still not
            // granted this way shows the permissions error.
            if(status.values.any { it == PermissionRequest.PermissionsStatus.NOT_REQUESTED_OR_PERMANENTLY_DENIED }) {
                permissionRequest.simpleRequest { result ->
                    if (result) {
                        _permissionsAccepted.value = true
                        // re-start scan now that permissions are granted
                        viewModel.startScan()
                    } else {
                        val recheckedStatus = permissionRequest.check()
                        if (recheckedStatus.values.any { it == PermissionRequest.PermissionsStatus.NOT_REQUESTED_OR_PERMANENTLY_DENIED }) {
                            (activity as? MainActivity)?.showPermissionsError()
                        }
                    }
                }
            } else if (status.values.any { it == PermissionRequest.PermissionsStatus.DENIED }) {
                // A plain denial that is refused again is ignored, with no error shown.
                permissionRequest.simpleRequest { result ->
                    if (result) {
                        _permissionsAccepted.value = true
                        viewModel.startScan()
                    }
                }
            }
        }
    }

    private fun stopScan() {
        viewModel.stopScan()
    }

    /**
     * Keeps the order of data.list and puts a title at index 0 only when there is a device, e.g. 3
     * devices give 4 items and no devices give an empty list with no title.
     */
    private fun sortList(data: Devices): List<ScanAdapter.ListItem> {
        val filteredDevices = data.list

        val items = ArrayList<ScanAdapter.ListItem>()
        for (device in filteredDevices) {
            items.add(ScanAdapter.ListItem.Device(context, device))
        }

        if (items.isNotEmpty()) {
            items.add(0, ScanAdapter.ListItem.Title(R.string.scan_available_devices_title))
        }

        return items
    }

    private fun connectToDevice(device: BluetoothDevice) {
        // Scanning stops before leaving. If navigate throws, for example because the action is not
        // available from the current destination, the exception is dropped and the fragment stays
        // put.
        stopScan()
        try {
            navController().navigate(ScanFragmentDirections.connectToAudioSource(device))
        } catch (e: Exception) {}
    }
}
