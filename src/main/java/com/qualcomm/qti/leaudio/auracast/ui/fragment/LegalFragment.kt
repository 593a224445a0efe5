/*
 * Shows the legal terms as swipeable page images and keeps the user on this screen until the terms
 * are accepted. onViewCreated copies a raw PDF resource to the cache and renders each page to a
 * bitmap. It then hands the bitmap list to the pager adapter and wires up the accept and decline
 * buttons. Acceptance goes through the activity-scoped view model: the accept button calls
 * onAccept, and the acceptedTerms observer navigates away with autoConnect set to true.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.databinding.LegalFragmentBinding
import com.qualcomm.qti.leaudio.auracast.ui.common.PDFViewAdapter
import com.qualcomm.qti.leaudio.auracast.ui.common.autoCleared
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.LegalViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.ArrayList
import kotlin.math.min

@AndroidEntryPoint(BaseFragment::class)
class LegalFragment : Hilt_LegalFragment() {

    private lateinit var viewModel: LegalViewModel

    /**
     * Scoped to the activity, so this fragment gets the same LegalViewModel instance as any other
     * user of the activity's provider.
     */
    private val viewModelProvider: ViewModelProvider by lazy { ViewModelProvider(requireActivity()) }

    private var binding : LegalFragmentBinding by autoCleared()

    /**
     * Keeps the last decline toast so that a new tap or an acceptance can cancel it instead of
     * stacking toasts.
     */
    private var toast : Toast? = null

    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        android.R.id.home -> {
            navigateBack()
            true
        }
        else -> { false }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelProvider[LegalViewModel::class.java]

        // Swallow back presses until the terms are handled
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The callback is tied to this fragment's lifecycle and is never disabled here. Back
            // presses are consumed while the fragment is at least started, so leaving goes through
            // the go-back action instead.
            isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = LegalFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copy the raw PDF into the cache so PdfRenderer can open it
        val file = File(requireContext().cacheDir, "legal.pdf")

        val inputStream = requireContext().resources.openRawResource(R.raw.legal)
        val outputStream = file.outputStream()
        val buffer = ByteArray(2048)
        // Streams the resource in 2048-byte chunks until read returns -1, overwriting any
        // legal.pdf already in the cache.
        var bytesRead = inputStream.read(buffer)
        while (bytesRead != -1) {
            outputStream.write(buffer, 0, bytesRead)
            bytesRead = inputStream.read(buffer)
        }

        inputStream.close()
        outputStream.close()

        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(fileDescriptor);
        val bitmaps: MutableList<Bitmap> = ArrayList()

        for (i in 0..<pdfRenderer.pageCount) {
            val page = pdfRenderer.openPage(i)

            // Create a bitmap from the page, scaled to the display density (capped at 240 dpi)
            val dest = Bitmap.createBitmap(page.width * min(resources.displayMetrics.densityDpi, 240) / 72,
                page.height * min(resources.displayMetrics.densityDpi, 240) / 72,
                Bitmap.Config.ARGB_8888)
            // Page sizes are in points (1/72 inch), so the bitmap above is the page size times dpi
            // / 72, in integer math. For example, a page 612 points wide on a 480 dpi screen hits
            // the 240 cap and becomes 612 * 240 / 72 = 2040 pixels wide.
            page.render(dest, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            bitmaps.add(dest)
            // Don't forget to close!
            page.close()
        }

        val pdfAdapter = PDFViewAdapter(bitmaps, requireContext())

        binding.pdfViewPager.adapter = pdfAdapter
        pdfAdapter.notifyDataSetChanged()

        // Closed only after every page has been rendered into its own bitmap. The adapter receives
        // finished bitmaps, not pages.
        pdfRenderer.close()
        fileDescriptor.close()

        binding.acceptButton.setOnClickListener {
            viewModel.onAccept()
        }

        binding.declineButton.setOnClickListener {
            toast?.cancel()
            toast = Toast.makeText(requireContext(), R.string.terms_decline_toast, Toast.LENGTH_SHORT)
            toast?.show()
        }

        viewModel.acceptedTerms.observe(viewLifecycleOwner) { accepted ->
            if (accepted) {
                toast?.cancel()
                // Only a true value navigates; false leaves the user on the terms.
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        // Uses the go_back action with autoConnect = true rather than popping the back stack.
        navController().navigate(LegalFragmentDirections.goBack(true))
    }

    private fun navController(): NavController = findNavController()

}
