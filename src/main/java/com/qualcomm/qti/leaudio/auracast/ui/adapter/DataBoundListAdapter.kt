package com.qualcomm.qti.leaudio.auracast.ui.adapter

import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * Diffs run through AsyncDifferConfig, so they are computed off the main thread and applied later.
 */
abstract class DataBoundListAdapter<T : Any, V : ViewDataBinding>(
        diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, DataBoundViewHolder<T, out V>>(
        AsyncDifferConfig.Builder(diffCallback).build()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<T, V> {

        val binding = createBinding(parent, viewType)
        return DataBoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<T, out V>, position: Int) {

        val item = getItem(position)

        // The holder's item is set before bind runs, so it always matches the row being bound.
        holder.item = item
        bind(holder.binding, item)
        // Forces the pending bindings now, so the row has its content before layout rather than on
        // the next frame.
        holder.binding.executePendingBindings()
    }

    /**
     * Called by onCreateViewHolder to instantiate a view binding.
     *
     * @param parent the parent ViewGroup
     * @param viewType the view type of the new view
     */
    @MainThread
    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): V

    /**
     * Perform the binding of data to view.
     *
     * @param binding the view binding
     * @param item the item being bound
     */
    @MainThread
    protected abstract fun bind(binding: V, item: T)
}
