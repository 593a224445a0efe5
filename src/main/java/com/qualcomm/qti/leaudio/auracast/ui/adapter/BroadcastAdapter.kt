/*
 * Shows broadcasts in a RecyclerView as two titled sections: persisted broadcasts first, then the
 * rest under an available title whose indicate flag follows scanning. Setting broadcasts or
 * scanning rebuilds the flat Item list in flattenAndSubmit and hands it to the ListAdapter diff.
 * Row taps and the info button are forwarded to onAction with the row's Broadcast. bindDevice
 * calls inputBroadcastCodeAction when a bound source needs a broadcast code, and isCanceling, set
 * by markCancelling and cleared by a row tap, gates that request across binds.
 */
package com.qualcomm.qti.leaudio.auracast.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.data.BigEncryption
import com.qualcomm.qti.leaudio.auracast.data.Broadcast
import com.qualcomm.qti.leaudio.auracast.data.PASyncState
import com.qualcomm.qti.leaudio.auracast.databinding.BroadcastTitleItemBinding
import com.qualcomm.qti.leaudio.auracast.databinding.BroadcasterItemBinding
import com.qualcomm.qti.leaudio.auracast.ui.viewmodel.BroadcastSummary
import timber.log.Timber

/**
 * RecyclerView adapter listing recent and available broadcasts.
 */

class BroadcastAdapter(
        private val inputBroadcastCodeAction: (BroadcastSummary) -> Unit,
        private val onAction: (Action, Broadcast) -> Unit
) : DataBoundListAdapter<BroadcastAdapter.Item, ViewDataBinding>(
        diffCallback = object: DiffUtil.ItemCallback<Item>() {

            /**
             * Rows are the same item when both are titles with the same string resource, or both
             * are devices with the same broadcastId; a title never matches a device.
             */
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return when(oldItem) {
                    is Item.Title   -> {
                        if (newItem is Item.Title)
                            oldItem.title == newItem.title

                        else
                            false
                    }

                    is Item.Device  -> {
                        if (newItem is Item.Device)
                            oldItem.broadcastSummary.broadcast.broadcastId ==
                                    newItem.broadcastSummary.broadcast.broadcastId

                        else
                            false
                    }
                }
            }

            /**
             * Titles also compare indicate, so a change in scanning redraws the available header.
             * Devices use Device.equals, which compares only broadcastSummary.
             */
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return when(oldItem) {
                    is Item.Title   -> {
                        if (newItem is Item.Title)
                            oldItem.title == newItem.title && oldItem.indicate == newItem.indicate

                        else
                            false
                    }

                    is Item.Device  -> if (newItem is Item.Device) oldItem == newItem else false
                }
            }
        }
) {

    // True after markCancelling until the next tap on any device row; while it is true, bindDevice
    // skips the broadcast code request.
    private var isCanceling = false
    private var isSendingPassword = false

    // Each assignment rebuilds and submits the whole list, even when the new value equals the old
    // one.
    var broadcasts: List<BroadcastSummary> = emptyList()
        set(value) {
            field = value
            flattenAndSubmit(value)
        }

    // Stored before the rebuild so that the available title picks up the new value as its indicate
    // flag.
    var scanning = false
        set(value) {
            field = value
            flattenAndSubmit(broadcasts)
        }

    private val passwordForSelectedSource = HashMap<Int, ByteArray>()

    // Example: three summaries, one persisted, give the recent title, one swipeable device, the
    // available title, then two non-swipeable devices. With no persisted summary the recent title
    // is left out, but the available title is always added, even for an empty list.
    private fun flattenAndSubmit(summaries: List<BroadcastSummary>) {

        val items = mutableListOf<Item>()

        val saved = summaries.filter { it.isPersisted }

        if (saved.isNotEmpty()) {
            items.add(
                    Item.Title(
                            R.string.broadcasts_recent_broadcasts_title,
                            false
                    )
            )

            items.addAll(saved.map {
                Item.Device(
                        broadcastSummary = it,
                        swipeable = true
                )}
            )
        }

        items.add(
                Item.Title(
                        R.string.broadcasts_available_broadcasts_title,
                        scanning
                )
        )

        items.addAll(
                summaries.filter { !it.isPersisted }.map {
                    Item.Device(
                            broadcastSummary = it,
                            swipeable = false
                    )}
                )

        // ListAdapter diffs against the previous list off the main thread, so the rows update once
        // the diff completes, while items below holds the new list at once.
        super.submitList(items)

        this.items = items
    }

    var items = listOf<Item>()
        private set

    // The enum ordinal serves as the view type, and createBinding turns it back with
    // ItemType.values(), so both depend on the order of ItemType.
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun createBinding(
            parent: ViewGroup,
            viewType: Int
    ): ViewDataBinding {

        val binding = when (ItemType.values()[viewType]) {
            ItemType.TITLE -> {
                BroadcastTitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
            }

            ItemType.DEVICE -> {
                BroadcasterItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ).apply {

                    // Listeners are set once per view holder and read the binding's current item
                    // at tap time, so a recycled view reports the row it now shows. A tap also
                    // clears isCanceling.
                    root.setOnClickListener {
                        isCanceling = false
                        item?.broadcastSummary?.run {
                            Timber.i("Tap on broadcast %s",name)
                            onAction(Action.PLAY_PAUSE, broadcast)
                        }
                    }

                    moreInfo.setOnClickListener {
                        item?.broadcastSummary?.run {
                            Timber.i("Tap on broadcast %s info button", name)
                            onAction(Action.INFO, broadcast)
                        }
                    }
                }
            }
        }

        return binding
    }

    // The type checks guard against a binding and an item of different kinds; on a mismatch
    // nothing is bound.
    override fun bind(binding: ViewDataBinding, item: Item) {

        when (item.type) {
            ItemType.TITLE  -> {
                if (binding is BroadcastTitleItemBinding && item is Item.Title) {
                    binding.item = item
                }
            }

            ItemType.DEVICE -> {
                if (binding is BroadcasterItemBinding && item is Item.Device) {
                    bindDevice(
                            binding = binding,
                            item = item
                    )
                }
            }
        }
    }

    fun reset() {
        isSendingPassword = false
    }

    // Keeps bindDevice from asking for a broadcast code until the next tap on a row.
    fun markCancelling() {
        isCanceling = true
    }

    fun wipePasswords() = passwordForSelectedSource.clear()

    fun setPasswordForSource(id: Int, password: ByteArray) {
    }

    // Utils

    private fun bindDevice(
            binding: BroadcasterItemBinding,
            item: Item.Device
    ) {

        binding.item = item

        val broadcast = item.broadcastSummary.broadcast

        // Asks for a broadcast code when an added source reports that a code is required or was
        // wrong, and no subgroup plays. This runs on every bind, so the callback can fire again
        // for the same broadcast, except after a cancel until the next tap on a row.
        if (broadcast is Broadcast.Added) {

            val isPlaying = broadcast.subgroups.any { subgroup -> subgroup.isPlaying }

            if ((broadcast.syncState.bigEncryption
                            == BigEncryption.BROADCAST_CODE_REQUIRED
                            || broadcast.syncState.bigEncryption
                            == BigEncryption.BAD_CODE
                            )
                    && !isPlaying && !isCanceling) {

                inputBroadcastCodeAction(item.broadcastSummary)
            }
        }
    }

    // Classes

    sealed class Item private constructor(
            val type: ItemType,
            val swipeable: Boolean
    ) {
        /**
         * Section header that is never swipeable; indicate carries the scanning flag for the
         * available section.
         */
        class Title(
                @StringRes val title: Int,
                val indicate: Boolean
        ): Item(
                type = ItemType.TITLE,
                swipeable = false
        )

        /**
         * Row for one broadcast; flattenAndSubmit sets swipeable to true only for persisted
         * broadcasts.
         */
        class Device(
                val broadcastSummary: BroadcastSummary,
                swipeable: Boolean
        ): Item(
                type = ItemType.DEVICE,
                swipeable = swipeable
        ) {

            @StringRes
            val state: Int

            /**
             * Derives the label once, at construction. Added: PA synced gives playing if any
             * subgroup plays, else synchronized; not synced gives synchronizing while syncing,
             * else available. NotAdded gives adding while adding, else available. Any other
             * broadcast gives saved. Example: an Added source that is not PA synced, with syncing
             * false, stays available.
             */
            init {
                val broadcast = broadcastSummary.broadcast
                var state = R.string.sync_state_available

                if (broadcast is Broadcast.Added) {
                    val syncedToPA = broadcast.syncState.paSyncState == PASyncState.SYNCED_TO_PA

                    val isPlaying = broadcast.subgroups.any { subgroup -> subgroup.isPlaying }

                    if (syncedToPA) {
                        if (isPlaying)
                            state = R.string.sync_state_playing
                        else
                            state = R.string.sync_state_synchronized
                    } else if (broadcast.syncState.syncing)
                        state = R.string.sync_state_synchronizing
                } else if (broadcast is Broadcast.NotAdded) {
                    if (broadcast.adding)
                        state = R.string.sync_state_adding
                } else {
                    state = R.string.sync_state_saved
                }

                this.state = state
            }

            /**
             * Equality and hashCode use only broadcastSummary, so two rows that differ only in
             * swipeable compare equal and the diff does not rebind for that change alone.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Device

                if (broadcastSummary != other.broadcastSummary) return false

                return true
            }

            override fun hashCode(): Int {
                return broadcastSummary.hashCode()
            }
        }
    }

    enum class ItemType {
        TITLE,
        DEVICE
    }

    // Passed to onAction; the adapter itself sends PLAY_PAUSE on a row tap and INFO from the info
    // button.
    enum class Action {
        PLAY_PAUSE,
        REMOVE,
        INFO
    }
}
