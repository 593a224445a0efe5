/*
 * Shows a fixed list of page bitmaps in a RecyclerView. Each bitmap gets one inflated
 * pdf_page_layout item, and each position's bitmap is bound into that item's image view.
 */
package com.qualcomm.qti.leaudio.auracast.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualcomm.qti.leaudio.auracast.R

class PDFViewAdapter(private val bitmaps: List<Bitmap>, val context: Context) :
    RecyclerView.Adapter<PDFViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdf_page_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes straight into bitmaps, whose size getItemCount reports.
        holder.imageView.setImageBitmap(bitmaps[position])
    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per holder, so binding does not search the view tree again.
         */
        val imageView: ImageView = view.findViewById(R.id.pdf_view)
    }
}
