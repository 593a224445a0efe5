/*
 * Shows a help screen whose data-bound layout is created in onCreateView, with its isError flag
 * taken from the navigation arguments. The toolbar home button pops the navigation back stack.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.qualcomm.qti.leaudio.auracast.databinding.HelpFragmentBinding
import com.qualcomm.qti.leaudio.auracast.ui.common.autoCleared

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class HelpFragment : Hilt_HelpFragment() {

    /**
     * Cleared by autoCleared, so it must only be read between onCreateView and the teardown of the
     * view.
     */
    private var binding : HelpFragmentBinding by autoCleared()

    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        android.R.id.home -> {
            navigateBack()
            true
        }
        else -> { false }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = HelpFragmentBinding.inflate(inflater, container, false)

        // Falls back to false when the fragment was started with no arguments. A bundle that lacks
        // the key also gives false.
        binding.isError = arguments?.let { HelpFragmentArgs.fromBundle(it).fromError } ?: false

        return binding.root
    }

    private fun navigateBack() = navController().popBackStack()

    private fun navController(): NavController = findNavController()

}
