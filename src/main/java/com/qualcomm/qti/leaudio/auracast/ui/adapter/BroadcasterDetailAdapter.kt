/*
 * Lists the name and description of each InfoListItem in broadcast_info_item rows through the
 * shared DataBoundListAdapter. Its diff callback treats every old and new position as the same
 * item with changed contents. Each submitted list therefore counts as a change to every existing
 * position, which rebinds all those rows rather than moving any.
 */
package com.qualcomm.qti.leaudio.auracast.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.databinding.BroadcastInfoItemBinding
import com.qualcomm.qti.leaudio.auracast.ui.InfoListItem

class BroadcasterDetailAdapter : DataBoundListAdapter<InfoListItem, BroadcastInfoItemBinding>(
        diffCallback = object : DiffUtil.ItemCallback<InfoListItem>() {

            override fun areItemsTheSame(oldItem: InfoListItem, newItem: InfoListItem) = true

            override fun areContentsTheSame(oldItem: InfoListItem, newItem: InfoListItem) =
                    false
        }
) {

    override fun createBinding(
            parent: ViewGroup,
            viewType: Int
    ): BroadcastInfoItemBinding {

        val binding = DataBindingUtil.inflate<BroadcastInfoItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.broadcast_info_item,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
        )

        return binding
    }

    override fun bind(binding: BroadcastInfoItemBinding, item: InfoListItem) {

        // Texts are set straight on the views, not through a binding variable;
        // executePendingBindings then runs in DataBoundListAdapter.onBindViewHolder.
        binding.title.text  = item.name
        binding.subtitle.text   = item.description
    }
}
