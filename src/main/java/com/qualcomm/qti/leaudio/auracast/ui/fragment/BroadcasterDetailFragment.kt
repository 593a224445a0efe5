/*
 * Shows the details of one broadcast as a list of label/value rows and forwards play/stop taps to
 * a view model. The broadcast id comes from the fragment arguments and is passed to an
 * activity-scoped BroadcastDetailsViewModel in onCreateView. The view model's broadcast LiveData,
 * observed in onViewCreated, rebuilds the whole row list on each change and hands it to
 * BroadcasterDetailAdapter. The view model must be fetched in onCreate, before onCreateView binds
 * it to the layout, and the home (up) item navigates back with needRefresh set.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.toHex
import com.qualcomm.qti.leaudio.auracast.data.BigEncryption
import com.qualcomm.qti.leaudio.auracast.data.Broadcast
import com.qualcomm.qti.leaudio.auracast.data.PASyncState
import com.qualcomm.qti.leaudio.auracast.databinding.BroadcasterDetailFragmentBinding
import com.qualcomm.qti.leaudio.auracast.ui.InfoListItem
import com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcasterDetailAdapter
import com.qualcomm.qti.leaudio.auracast.ui.common.autoCleared
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastDetailsViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * A [Fragment] containing broadcaster details.
 *
 * This fragment's arguments contain the Broadcaster of interest.
 */
@AndroidEntryPoint(BaseFragment::class)
class BroadcasterDetailFragment : Hilt_BroadcasterDetailFragment(){

    /**
     * Scoped to the hosting activity rather than this fragment, so every fragment of that activity
     * that asks gets the same BroadcastDetailsViewModel instance, and it outlives this fragment's
     * view.
     */
    private val viewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(requireActivity())
    }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BroadcastDetailsViewModel

    private var binding by autoCleared<BroadcasterDetailFragmentBinding>()
    private var adapter by autoCleared<BroadcasterDetailAdapter>()

    /**
     * Consumes only the home (up) item by navigating back and returning true; any other item
     * returns false so other handlers can take it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            navigateBack()
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelProvider.get(BroadcastDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = BroadcasterDetailFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            // Using the view's lifecycle lets the layout's bindings observe view model LiveData
            // only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
        }
        // Tied to viewLifecycleOwner and RESUMED, so the provider handles items only while the
        // view is resumed and is removed when the view is destroyed, which stops repeated
        // onCreateView calls from stacking providers.
        activity?.addMenuProvider(object : MenuProvider {
            // No items are inflated; the provider exists only to handle the home item.
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return if (menuItem.itemId == android.R.id.home) {
                    navigateBack()
                    true
                } else {
                    false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // With no arguments the id is never set; fromBundle throws IllegalArgumentException if the
        // bundle lacks a non-null broadcastId.
        arguments?.let {
            viewModel.setBroadcastId(BroadcasterDetailFragmentArgs.fromBundle(it).broadcastId)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BroadcasterDetailAdapter()
        binding.infoList.adapter = adapter

        // Each emission builds a new list from scratch; a null value still yields the three common
        // rows, each showing the unknown text.
        viewModel.broadcast.observe(viewLifecycleOwner) {
            val infos = mutableListOf<InfoListItem>()
            val broadcast = it?.broadcast

            // These three rows are always present, and each missing field falls back to the
            // unknown string, e.g. a null sourceAddress shows unknown rather than a hex value.
            infos.add(
                InfoListItem(
                    getString(R.string.broadcast_id_text),
                    broadcast?.broadcastId ?: getString(R.string.unknown_text)
                )
            )
            infos.add(
                InfoListItem(
                    getString(R.string.source_address_type_text),
                    broadcast?.sourceAddressType?.name ?: getString(R.string.unknown_text)
                )
            )
            infos.add(
                InfoListItem(
                    getString(R.string.source_address_text),
                    broadcast?.sourceAddress?.let { addr -> toHex(addr) }
                        ?: getString(R.string.unknown_text)
                )
            )
            // Source id, PA sync state and encryption rows are added only for Broadcast.Added,
            // giving six rows instead of three; the smart cast lets sourceAdvSid and syncState be
            // read without an explicit cast.
            if (broadcast is Broadcast.Added) {
                infos.add(
                    InfoListItem(
                        getString(R.string.source_id_text),
                        broadcast.sourceAdvSid.toString()
                    )
                )
                infos.add(
                    InfoListItem(
                        getString(R.string.pa_sync_state_text),
                        getString(
                            when (broadcast.syncState.paSyncState) {
                                PASyncState.SYNCED_TO_PA -> R.string.pa_sync_state_synchronized
                                PASyncState.NOT_SYNC_TO_PA -> R.string.pa_sync_state_not_synchronized
                                PASyncState.SYNC_INFO_REQUEST -> R.string.pa_sync_state_sync_info_request
                                PASyncState.FAILED_SYNC_TO_PA -> R.string.pa_sync_state_failed
                                PASyncState.NO_PAST -> R.string.pa_sync_state_no_past
                                PASyncState.RFU -> R.string.unknown_text
                            }
                        )
                    )
                )
                infos.add(
                    InfoListItem(
                        getString(R.string.big_encryption_text),
                        getString(
                            when (broadcast.syncState.bigEncryption) {
                                BigEncryption.NOT_ENCRYPTED -> R.string.encryption_state_not_encrypted
                                BigEncryption.BROADCAST_CODE_REQUIRED -> R.string.encryption_state_code_required
                                BigEncryption.DECRYPTING -> R.string.encryption_state_decrypting
                                BigEncryption.BAD_CODE -> R.string.encryption_state_bad_code
                                BigEncryption.RFU -> R.string.unknown_text
                            }
                        )
                    )
                )
            }

            adapter.submitList(infos)
        }
        // The fragment keeps no playback state; each tap is forwarded to the view model.
        binding.buttonPlayStop.setOnClickListener {
            viewModel.onPlayPause()
        }
    }

    /**
     * Fires the go_back action with no source device and needRefresh set to true; both menu
     * handlers above call this for the home item.
     */
    private fun navigateBack() {
        navController().navigate(BroadcasterDetailFragmentDirections.goBack(null, true))
    }

    private fun navController(): NavController {
        return findNavController()
    }
}
