package com.qualcomm.qti.leaudio.auracast.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * UI ViewHolder for Data Binding
 */
class DataBoundViewHolder<T: Any, V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root) {
    // Reference to item object during bind action
    var item: T? = null
}
