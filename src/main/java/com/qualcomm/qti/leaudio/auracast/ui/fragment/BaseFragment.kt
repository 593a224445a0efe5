/*
 * Gives each fragment an activity menu tied to its view: the fragment registers itself once its
 * view exists, and subclasses override createMenu and onMenuItemSelected.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * A fragment that adds itself as a menu provider of its activity while its view is resumed: it
 * fills the menu in [createMenu] and handles the items (the Up button included) in
 * [onMenuItemSelected], where false passes an item on.
 */
abstract class BaseFragment : Fragment(), MenuProvider {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner and RESUMED, the items show only while the view is resumed
        // and are removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = createMenu(menu, menuInflater)

    open fun createMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}

typealias AppFragment = BaseFragment
