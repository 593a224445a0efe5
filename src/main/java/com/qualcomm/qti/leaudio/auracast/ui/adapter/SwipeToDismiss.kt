/*
 * Lets the rows of a RecyclerView be swiped left or right but never dragged. A swipe is allowed
 * only on rows whose bound item allows it.
 */
package com.qualcomm.qti.leaudio.auracast.ui.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows that [BroadcastAdapter] marks swipeable be swiped away to either side; the
 * subclass says what a swipe does.
 */
abstract class SwipeToDismiss : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = (viewHolder as? DataBoundViewHolder<*, *>)?.item
        // Any other holder, or an item that is not swipeable, gets 0, so that row does not move.
        return if (item is BroadcastAdapter.Item && item.swipeable) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }
}
