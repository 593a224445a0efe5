package com.qualcomm.qti.leaudio.auracast.ui.adapter

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.data.LeScanData
import com.qualcomm.qti.leaudio.auracast.databinding.ScanDeviceItemBinding
import com.qualcomm.qti.leaudio.auracast.databinding.TitleItemBinding
import timber.log.Timber

/**
 * RecyclerView adapter for scan results that uses Data Binding & DiffUtil.
 *
 */
class ScanAdapter (
    private val itemClickCallback: ((device: BluetoothDevice) -> Unit)?
) : DataBoundListAdapter<ScanAdapter.ListItem, ViewDataBinding>(
    diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Device rows are matched by address alone, so a device found again in a new scan keeps
         * its row instead of being removed and re-added. Title rows are matched by string resource
         * id.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when(oldItem) {
                is ListItem.Title ->
                    (newItem is ListItem.Title) && (oldItem.title == newItem.title)

                is ListItem.Device ->
                    (newItem is ListItem.Device) &&
                            (oldItem.value.device.address.compareTo(newItem.value.device.address) == 0)
            }
        }
        /**
         * A device row is redrawn only when its scan info bytes change. contentEquals compares the
         * array contents, not the array references.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when(oldItem) {
                is ListItem.Title ->
                    (newItem is ListItem.Title) && (oldItem.title == newItem.title)

                is ListItem.Device ->
                    (newItem is ListItem.Device) &&
                            (oldItem.value.device.address.compareTo(newItem.value.device.address) == 0
                                    && oldItem.value.scanInfo.contentEquals(newItem.value.scanInfo))
            }
        }

    }
) {
    /**
     * Possible types of scan list items
     */
    enum class ScanItemType {
        TITLE, DEVICE
    }

    /**
     * Model for a scan list item
     * @param type type item
     */
    sealed class ListItem(val type: ScanItemType) {
        /**
         * Model for a scan list item of title type
         * @property title id of title resource from string resources
         */
        class Title(val title: Int) : ListItem(ScanItemType.TITLE)

        /**
         * Model for a scan list item of device type
         * @param context application context
         */
        class Device(context: Context?, val value: LeScanData) : ListItem(ScanItemType.DEVICE) {
            /**
             * Reading the name or address can throw SecurityException when the Bluetooth
             * permission is missing. An empty string is shown instead.
             */
            val name: String = try {
                value.device.name?: ""
            } catch (e : SecurityException) {
                ""
            }

            val address: String = try {
                value.device.address?: ""
            } catch (e : SecurityException) {
                ""
            }

            /**
             * Bonded devices get the paired icon. Both icons use the same content description.
             */
            val image = ImageData(context,
                if (value.bonded) R.drawable.ic_paired_device else R.drawable.ic_scanned_device,
                R.string.cont_desc_scan_icon_scanned_device )
        }
    }

    /**
     * Image with content description for accessibility
     * @property drawable id of drawable from drawable resources
     * @property contentDescription description of the drawable
     */
    data class ImageData(val drawable: Int, val contentDescription: String) {
        /**
         * With a null context the description falls back to an empty string.
         */
        constructor(context: Context?, drawable: Int, resDescription: Int) : this(drawable,
            context?.getString(resDescription) ?:"")
    }

    /**
     * Get binding for view item
     * @param parent binded view
     * @param viewType type of view on binder
     */
    override fun createBinding(parent: ViewGroup, viewType: Int) : ViewDataBinding {
        // viewType is the enum ordinal returned by getItemViewType, so any code outside 0..1
        // throws here. Reordering ScanItemType keeps both sides consistent.
        return when(ScanItemType.values()[viewType]) {
            ScanItemType.TITLE -> TitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ScanItemType.DEVICE -> {
                ScanDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // The listener is set once per holder. It reads the bound device when the
                    // click happens, so a recycled row reports the device it shows now. The click
                    // does nothing with no callback or no bound device.
                    this.root.setOnClickListener {
                        this@ScanAdapter.itemClickCallback?.also { callback ->
                            Timber.i("Click on device %s", this.device?.address)
                            this.device?.also {
                                callback(it.value.device)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bind item to layout binder
     * @param binding binder
     * @param item item to bind to binder
     */
    override fun bind(binding: ViewDataBinding, item: ListItem) {
        when(item.type) {
            // A binding of the wrong class is skipped silently. The item cast relies on each
            // subclass fixing its own type in its constructor.
            ScanItemType.TITLE -> { (binding as? TitleItemBinding)?.item = (item as ListItem.Title) }
            ScanItemType.DEVICE -> { (binding as? ScanDeviceItemBinding)?.device = (item as ListItem.Device) }
        }
    }

    /**
     * get view type code of item for binder
     * @param position position of item in list
     * @return type of item for binder
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal
}
