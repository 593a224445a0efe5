/*
 * Connects the settings screen's views to a SettingsViewModel shared at activity scope. onCreate
 * obtains the view model, onCreateView inflates the binding, and onViewCreated relies on both. In
 * onViewCreated, each switch change and spinner pick is sent to the view model, and the view
 * model's scanPeriod LiveData drives the spinner selection. The spinner's list positions line up
 * with ScanPeriod ordinals.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.data.ScanPeriod
import com.qualcomm.qti.leaudio.auracast.databinding.SettingsFragmentBinding
import com.qualcomm.qti.leaudio.auracast.ui.common.autoCleared
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.SettingsViewModel

/**
 * This fragment displays a settings screen.
 */
class SettingsFragment : AppFragment() {

    private lateinit var viewModel: SettingsViewModel
    /**
     * The provider is scoped to the activity, so every fragment of that activity that requests
     * SettingsViewModel gets the same instance.
     */
    private val viewModelProvider by lazy { ViewModelProvider(requireActivity()) }

    private var binding: SettingsFragmentBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when {
            // The Up button pops this screen off the back stack, and returning true marks the item
            // as handled; any other item returns false so other handlers can process it.
            menuItem.itemId == android.R.id.home -> {
                findNavController().popBackStack()
                true
            }
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so the lateinit viewModel is set by the time the
        // listeners and observers use it.
        viewModel = viewModelProvider[SettingsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewmodel = viewModel
        // Giving the binding the view's lifecycle owner lets layout expressions observe LiveData,
        // and that observation stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        /*
         * Initialize all setting switches.
         */
        binding.autoScanSetting.settingSwitch.setOnCheckedChangeListener { v, b ->
            viewModel.onAutoScanChanged(v, b)
        }
        binding.singleBassSetting.settingSwitch.setOnCheckedChangeListener { v, b ->
            viewModel.onSingleBassChanged(v, b)
        }
        binding.autoRefreshSetting.settingSwitch.setOnCheckedChangeListener { v, b ->
            viewModel.onAutoRefreshChanged(v, b)
        }
        binding.showRecentSetting.settingSwitch.setOnCheckedChangeListener { v, b ->
            viewModel.onShowRecentChanged(v, b)
        }
        binding.showScannedOnlySetting.settingSwitch.setOnCheckedChangeListener { v, b ->
            viewModel.onShowScannedChanged(v, b)
        }

        /*
         * Initialize the "scan period" selection spinner.
         */
        binding.scanPeriodSetting.settingSpinner.adapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            ScanPeriod.values().map {
                // Labels are built in ScanPeriod.values() order, so spinner position N is the enum
                // entry with ordinal N; the selection code below depends on this. NOT_SET shows
                // its own text, and each other entry shows its seconds in a formatted string.
                if (it == ScanPeriod.NOT_SET) getString(R.string.settings_scan_period_not_set)
                else getString(R.string.settings_scan_period_in_seconds, it.seconds)
            }
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        viewModel.scanPeriod.observe(viewLifecycleOwner) {
            // A LiveData update selects the matching row by ordinal. The programmatic selection
            // can fire onItemSelected, which passes the same period back to the view model.
            binding.scanPeriodSetting.settingSpinner.setSelection(it.ordinal)
        }
        binding.scanPeriodSetting.settingSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // getOrNull returns null instead of throwing when the position falls outside
                    // the enum, and the view model then receives null.
                    val value = ScanPeriod.values().getOrNull(position)?.seconds
                    viewModel.onScanPeriodSelected(value)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // When the spinner loses its selection, the view model receives null, the same
                    // as for an out-of-range position.
                    viewModel.onScanPeriodSelected(null)
                }
            }
    }
}
