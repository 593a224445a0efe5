// Stand-in for the receiver device, the Bluetooth LE audio receiver (an earbud or speaker) that
// the app finds, connects to and drives. Robolectric has no such device: this plays it through
// Robolectric's Bluetooth shadows, written from the app's own callers, parsers and commands. It
// advertises while the app scans, can be bonded, accepts the GATT connection, serves the GBSS,
// Battery and Device Information services, carries out the control-point commands on the
// broadcast sources it can hear, keeps its volume, and reports a lost link or a power-off.
package stubs

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class Receiver(
    val name: String?,
    val address: String,
    /** The broadcast audio sources the receiver can hear (they may come and go). */
    @Volatile var sources: List<Source> = emptyList(),
    /** Whether its advertisement lists the Battery service. */
    private val advertisesBattery: Boolean = true,
    /** Whether it answers a connection request. */
    private val reachable: Boolean = true,
    /** Whether a read of its receiver state needs a bond first. */
    private val bondRequired: Boolean = false,
    /** Whether that bond is made as soon as it is needed; if not, it waits for [bond]. */
    private val bondsAtOnce: Boolean = true,
    /** A characteristic it lacks, if any. */
    private val missing: UUID? = null,
    /** A characteristic whose reads it never answers, if any. */
    private val silent: UUID? = null,
    /** How many receiver states (source slots) it has. */
    private val slotCount: Int = 2,
    batteryLevel: Int = 80,
    private val firmwareRevision: String = "2.4.1",
) {
    /**
     * A broadcast audio source on the air. [broadcastId] and [address] are written as they are
     * shown; [code] is the 16-byte broadcast code of an encrypted source.
     */
    class Source(
        val name: String,
        val broadcastId: ByteArray,
        val address: ByteArray = byteArrayOf(0x12, 0x34, 0x56, 0x78, 0x9A.toByte(), broadcastId[2]),
        val addressType: Int = 1,
        val sid: Int = 1,
        val metadata: List<ByteArray> = listOf(byteArrayOf(3, 2, 4, 0)),
        val code: ByteArray? = null,
        val rssi: Int = -50,
    )

    /** What one receiver state (source slot) holds. */
    class Slot(val sourceId: Int, val source: Source) {
        var paSync = PA_NOT_SYNCED
        var encryption = NOT_ENCRYPTED
        var badCode = ByteArray(16)
        var bisSync = IntArray(source.metadata.size)
        var requested = IntArray(0)
        var decrypted = false
        val playing get() = bisSync.any { it != 0 }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val adapter: BluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    val device: BluetoothDevice = adapter.getRemoteDevice(address)

    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "receiver-$address").apply { isDaemon = true } }
    private var scanTimeout: ScheduledFuture<*>? = null
    private var scanReports: ScheduledFuture<*>? = null
    private var batteryReports: ScheduledFuture<*>? = null

    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    private val subscribed = mutableSetOf<BluetoothGattCharacteristic>()

    private val gbss = BluetoothGattService(GBSS, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val controlPoint = characteristic(CONTROL_POINT, WRITE or NOTIFY)
    private val report = characteristic(REPORT, NOTIFY)
    private val receiverStates = List(slotCount) { characteristic(RECEIVER_STATE, READ or NOTIFY) }
    private val volumeState = characteristic(VOLUME_STATE, READ or NOTIFY)
    private val volumeControl = characteristic(VOLUME_CONTROL, WRITE)
    private val volumeFlags = characteristic(VOLUME_FLAGS, READ or NOTIFY)
    private val battery = characteristic(BATTERY_LEVEL, READ or NOTIFY)
    private val firmware = characteristic(FIRMWARE_REVISION, READ)

    /** The sources in the receiver's slots, null for a free slot. */
    val slots = arrayOfNulls<Slot>(slotCount)
    var scanning = false
        private set
    /** How many scans the app has started. */
    var scans = 0
        private set
    /** The scan period the last StartScan asked for, in milliseconds. */
    var scanPeriodMs = -1
        private set
    var volume = 128
        private set
    var volumeCounter = 0
        private set
    val connected get() = gatt != null
    val bonded get() = device.bondState == BluetoothDevice.BOND_BONDED
    private var sequence = 0
    private var nextSourceId = 1

    var batteryLevel = batteryLevel
        set(value) {
            field = value
            notify(battery, byteArrayOf(value.toByte()))
        }

    init {
        shadowOf(device).setName(name)
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
        listOf(controlPoint, report, volumeState, volumeControl, volumeFlags).forEach { gbss.addIfServed(it) }
        receiverStates.forEach { gbss.addIfServed(it) }
        receiverStates.forEach { it.value = byteArrayOf() }
        volumeState.value = volumeBytes()
        volumeFlags.value = byteArrayOf(0)
        battery.value = byteArrayOf(batteryLevel.toByte())
        firmware.value = firmwareRevision.toByteArray()
    }

    private fun BluetoothGattService.addIfServed(characteristic: BluetoothGattCharacteristic) {
        if (characteristic.uuid != missing) addCharacteristic(characteristic)
    }

    /**
     * Advertises: a connectable advertisement with the receiver's name and, unless told not to,
     * the Battery service. The app's scans that run now or start later receive it.
     */
    fun advertise() {
        val record = mutableListOf<Byte>(2, 0x01, 0x06)
        name?.toByteArray()?.let { record += (it.size + 1).toByte(); record += 0x09; record += it.toList() }
        if (advertisesBattery) record += listOf<Byte>(3, 0x03, 0x0F, 0x18)
        val result = ScanResult(
            device, CONNECTABLE_LEGACY, 1, 0, ScanResult.SID_NOT_PRESENT, 127, -60, 0,
            ScanRecord.parseFromBytes(record.toByteArray()), SystemClock.elapsedRealtimeNanos()
        )
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        scanner.addScanResult(result)
        // Every registered scan callback gets this result at once, whatever its filters, and only
        // once per call. The platform reports only results that match a scan's filters, and with
        // CALLBACK_TYPE_ALL_MATCHES it keeps reporting a device for as long as it advertises.
        scanner.scanCallbacks.forEach { it.onScanResult(1, result) }
    }

    /** Pairs the phone with the receiver, as a bonding started from either side ends. */
    fun bond() {
        setBondState(BluetoothDevice.BOND_BONDING)
        setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(adapter.bondedDevices + device)
    }

    private fun setBondState(state: Int) {
        val previous = device.bondState
        shadowOf(device).setBondState(state)
        context.sendBroadcast(
            Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous)
        )
    }

    /** The link drops (the receiver went out of range). */
    fun loseLink() = dropLink(HCI_CONNECTION_TIMEOUT)

    /** The receiver is switched off. */
    fun powerOff() = dropLink(HCI_POWER_OFF)

    @Synchronized
    private fun dropLink(status: Int) {
        val gatt = gatt ?: return
        this.gatt = null
        stopScanning(report = false)
        app?.onConnectionStateChange(gatt, status, BluetoothGatt.STATE_DISCONNECTED)
    }

    /** The receiver's side of a GATT connection the app opens. */
    private fun accept(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        if (!reachable) {
            // The link is never established: the phone's controller gives up.
            shadowOf(device).simulateGattConnectionChange(HCI_FAILED_TO_BE_ESTABLISHED, BluetoothGatt.STATE_DISCONNECTED)
            return
        }
        val app = shadow.gattCallback
        this.app = app
        subscribed.clear()
        shadow.setGattCallback(Peer(app))
        listOf(gbss, service(BATTERY, battery), service(DEVICE_INFO, firmware)).forEach { service ->
            shadow.addDiscoverableService(service)
            service.characteristics.filter { it.properties and NOTIFY != 0 }.forEach { shadow.allowCharacteristicNotification(it) }
        }
        synchronized(this) { this.gatt = gatt }
        shadow.notifyConnection(address)
    }

    /** Sits between Robolectric's GATT and the app's callback, acting on what the app does. */
    private inner class Peer(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                synchronized(this@Receiver) { if (this@Receiver.gatt === gatt) this@Receiver.gatt = null }
            }
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
            status: Int
        ) {
            // Here an unanswered read stays pending while the link stays up. On a real link the
            // ATT transaction times out after 30 seconds and the bearer is closed.
            if (characteristic.uuid == silent) return
            if (bondRequired && !bonded && characteristic.uuid == RECEIVER_STATE) {
                app.onCharacteristicRead(gatt, characteristic, byteArrayOf(), BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION)
                if (bondsAtOnce) bond()
            } else {
                app.onCharacteristicRead(gatt, characteristic, value, status)
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            @Suppress("DEPRECATION")
            val value = characteristic.value
            app.onCharacteristicWrite(gatt, characteristic, status)
            when (characteristic.uuid) {
                CONTROL_POINT -> command(value)
                VOLUME_CONTROL -> volumeCommand(value)
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            @Suppress("DEPRECATION")
            val enabled = !descriptor.value.contentEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)
            synchronized(this@Receiver) {
                if (enabled) subscribed += descriptor.characteristic else subscribed -= descriptor.characteristic
            }
            app.onDescriptorWrite(gatt, descriptor, status)
            // While the app is subscribed, the receiver reports its battery level from time to time.
            if (enabled && descriptor.characteristic === battery) {
                batteryReports?.cancel(false)
                batteryReports = timer.scheduleWithFixedDelay(
                    { batteryLevel = batteryLevel }, BATTERY_REPORT_INTERVAL_MS, BATTERY_REPORT_INTERVAL_MS, TimeUnit.MILLISECONDS
                )
            }
        }
    }

    /** Notifies a subscribed characteristic of its new value. */
    @Synchronized
    private fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        characteristic.value = value
        val gatt = gatt ?: return
        if (characteristic in subscribed) app?.onCharacteristicChanged(gatt, characteristic, value)
    }

    // Control point -------------------------------------------------------------------------------

    @Synchronized
    private fun command(bytes: ByteArray) {
        when (bytes.getOrNull(0)?.toInt()) {
            START_SCAN -> {
                respond(START_SCAN, SUCCESS)
                startScanning(((bytes[2].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF))
            }
            STOP_SCAN -> {
                respond(STOP_SCAN, SUCCESS)
                stopScanning(report = true)
            }
            ADD_SOURCE -> addSource(bytes)
            MODIFY_SOURCE -> modifySource(bytes)
            SET_BROADCAST_CODE -> setBroadcastCode(bytes)
            REMOVE_SOURCE -> removeSource(bytes)
            else -> respond(bytes.getOrElse(0) { 0 }.toInt(), OPERATION_NOT_ALLOWED)
        }
    }

    private fun respond(opcode: Int, status: Int, vararg parameters: Byte) =
        notify(controlPoint, byteArrayOf(opcode.toByte(), (status shr 8).toByte(), status.toByte(), parameters.size.toByte(), *parameters))

    private fun startScanning(periodMs: Int) {
        scanTimeout?.cancel(false)
        scanning = true
        scans++
        scanPeriodMs = periodMs
        notify(report, byteArrayOf(STATUS_STARTED, RESULT_IN_PROGRESS))
        // While it scans, the receiver reports each source it hears, again as it hears it again.
        scanReports?.cancel(false)
        scanReports = timer.scheduleWithFixedDelay({
            synchronized(this) { if (scanning) sources.forEach { notify(report, sourceFound(it)) } }
        }, SOURCE_REPORT_DELAY_MS, SOURCE_REPORT_INTERVAL_MS, TimeUnit.MILLISECONDS)
        if (periodMs > 0) {
            scanTimeout = timer.schedule({
                synchronized(this) {
                    if (scanning) {
                        scanning = false
                        notify(report, byteArrayOf(STATUS_STOPPED, RESULT_TIMEOUT))
                    }
                }
            }, periodMs.toLong(), TimeUnit.MILLISECONDS)
        }
    }

    private fun stopScanning(report: Boolean) {
        scanTimeout?.cancel(false)
        if (scanning && report) notify(this.report, byteArrayOf(STATUS_STOPPED, RESULT_NO_SOURCES_FOUND))
        scanning = false
    }

    /** A SOURCE_FOUND report, laid out as the app's scan-report parser reads it. */
    private fun sourceFound(source: Source): ByteArray {
        val name = source.name.toByteArray()
        return byteArrayOf(STATUS_STARTED, RESULT_SOURCE_FOUND, 0, source.rssi.toByte(), name.size.toByte()) + name +
            byteArrayOf(source.addressType.toByte()) + source.address.reversedArray() + byteArrayOf(source.sid.toByte()) +
            source.broadcastId.reversedArray() + byteArrayOf(0, 0, source.metadata.size.toByte()) +
            source.metadata.flatMap { listOf(it.size.toByte()) + it.toList() }
    }

    private fun addSource(bytes: ByteArray) {
        val id = bytes.copyOfRange(9, 12).reversedArray()
        val source = sources.firstOrNull { it.broadcastId.contentEquals(id) }
        val free = slots.indexOfFirst { it == null }
        when {
            source == null -> return respond(ADD_SOURCE, INVALID_PARAMETER)
            free < 0 -> return respond(ADD_SOURCE, OPERATION_NOT_ALLOWED)
        }
        val slot = Slot(nextSourceId++, source!!)
        slots[free] = slot
        respond(ADD_SOURCE, SUCCESS, *source.broadcastId.reversedArray())
        notifySlot(free)
    }

    private fun slotOf(sourceId: Byte): Int = slots.indexOfFirst { it?.sourceId == sourceId.toInt() and 0xFF }

    private fun modifySource(bytes: ByteArray) {
        val index = slotOf(bytes[1])
        val slot = slots.getOrNull(index) ?: return respond(MODIFY_SOURCE, INVALID_SOURCE_ID, bytes[1])
        slot.paSync = if (bytes[2].toInt() == 0) PA_NOT_SYNCED else PA_SYNCED
        var offset = 6
        val requested = IntArray(bytes[5].toInt()) {
            val bis = (bytes[offset].toInt() and 0xFF) or ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
                ((bytes[offset + 2].toInt() and 0xFF) shl 16) or ((bytes[offset + 3].toInt() and 0xFF) shl 24)
            offset += 5 + (bytes[offset + 4].toInt() and 0xFF)
            bis
        }
        if (slot.paSync == PA_NOT_SYNCED) {
            slot.bisSync = IntArray(slot.bisSync.size)
            slot.encryption = NOT_ENCRYPTED
            slot.decrypted = false
        } else {
            slot.encryption = when {
                slot.source.code == null -> NOT_ENCRYPTED
                slot.decrypted -> DECRYPTING
                else -> CODE_REQUIRED
            }
            slot.requested = requested
        }
        respond(MODIFY_SOURCE, SUCCESS, bytes[1], *slot.source.broadcastId.reversedArray())
        notifySlot(index)
        if (slot.paSync == PA_SYNCED) syncAudio(slot)
    }

    /**
     * The audio (BIS) sync follows the periodic-advertising sync a moment later, once the audio
     * can be decoded: the first BIS of each subgroup asked for (0xFFFFFFFF: no preference).
     */
    private fun syncAudio(slot: Slot) {
        timer.schedule({
            synchronized(this) {
                val index = slots.indexOf(slot)
                if (index < 0 || slot.paSync != PA_SYNCED || slot.encryption == CODE_REQUIRED || slot.encryption == BAD_CODE) {
                    return@schedule
                }
                slot.bisSync = IntArray(slot.bisSync.size) { i -> if (slot.requested.getOrElse(i) { 0 } != 0) 1 else 0 }
                notifySlot(index)
            }
        }, AUDIO_SYNC_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    private fun setBroadcastCode(bytes: ByteArray) {
        val index = slotOf(bytes[1])
        val slot = slots.getOrNull(index) ?: return respond(SET_BROADCAST_CODE, INVALID_SOURCE_ID, bytes[1])
        val code = bytes.copyOfRange(2, 18)
        if (slot.source.code?.contentEquals(code) == true) {
            slot.decrypted = true
            slot.encryption = DECRYPTING
        } else {
            slot.encryption = BAD_CODE
            slot.badCode = code
        }
        respond(SET_BROADCAST_CODE, SUCCESS, bytes[1])
        notifySlot(index)
        syncAudio(slot)
    }

    private fun removeSource(bytes: ByteArray) {
        val index = slotOf(bytes[1])
        if (index < 0) return respond(REMOVE_SOURCE, INVALID_SOURCE_ID, bytes[1])
        slots[index] = null
        respond(REMOVE_SOURCE, SUCCESS, bytes[1])
        notifySlot(index)
    }

    /** Notifies a receive state, laid out as the app's receiver-state parser reads it. */
    private fun notifySlot(index: Int) {
        val slot = slots[index]
        val value = if (slot == null) byteArrayOf() else {
            val source = slot.source
            byteArrayOf(slot.sourceId.toByte(), source.addressType.toByte()) + source.address.reversedArray() +
                byteArrayOf(source.sid.toByte()) + source.broadcastId.reversedArray() +
                byteArrayOf(slot.paSync.toByte(), slot.encryption.toByte()) +
                (if (slot.encryption == BAD_CODE) slot.badCode else byteArrayOf()) +
                byteArrayOf(source.metadata.size.toByte()) +
                source.metadata.withIndex().flatMap { (i, metadata) ->
                    val bis = slot.bisSync[i]
                    listOf(bis.toByte(), (bis shr 8).toByte(), (bis shr 16).toByte(), (bis shr 24).toByte(), metadata.size.toByte()) +
                        metadata.toList()
                } + byteArrayOf((++sequence).toByte())
        }
        notify(receiverStates[index], value)
    }

    // Volume ----------------------------------------------------------------------------------------

    private fun volumeBytes() = byteArrayOf(volume.toByte(), 0, volumeCounter.toByte())

    @Synchronized
    private fun volumeCommand(bytes: ByteArray) {
        // A command with a stale change counter is ignored.
        if (bytes.size < 2 || bytes[1] != volumeCounter.toByte()) return
        volume = when (bytes[0].toInt()) {
            VOLUME_DOWN -> (volume - VOLUME_STEP).coerceAtLeast(0)
            VOLUME_UP -> (volume + VOLUME_STEP).coerceAtMost(255)
            VOLUME_ABSOLUTE -> bytes.getOrNull(2)?.toInt()?.and(0xFF) ?: return
            else -> return
        }
        volumeCounter = (volumeCounter + 1) and 0xFF
        notify(volumeState, volumeBytes())
    }

    private fun characteristic(uuid: UUID, properties: Int) =
        BluetoothGattCharacteristic(
            uuid, properties,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
        ).apply {
            if (properties and NOTIFY != 0) {
                // The CCCD is given write permission only. The Bluetooth Core specification makes
                // this descriptor both readable and writable.
                addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
            }
        }

    private fun service(uuid: UUID, characteristic: BluetoothGattCharacteristic) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addIfServed(characteristic) }

    companion object {
        val GBSS: UUID = UUID.fromString("baebd52b-d02d-4c9c-81b5-a6c0f7428eed")
        val CONTROL_POINT: UUID = UUID.fromString("d3784627-ec77-4043-bcb5-b94267f760fe")
        val REPORT: UUID = UUID.fromString("aee4ce2a-6fe0-4da3-b34c-5fcb8e592109")
        val RECEIVER_STATE: UUID = UUID.fromString("b3bb9061-0e62-48d5-95b8-4c9c1c742837")
        val VOLUME_STATE: UUID = UUID.fromString("d8b16735-0f41-4fed-9549-ee28c05f4f60")
        val VOLUME_CONTROL: UUID = UUID.fromString("2860b64e-0eae-45c7-b7b7-f49cc6258cc9")
        val VOLUME_FLAGS: UUID = UUID.fromString("bcdd68d9-1904-4081-a4f4-1c747188383a")
        val BATTERY: UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
        val BATTERY_LEVEL: UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
        val DEVICE_INFO: UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        val FIRMWARE_REVISION: UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        private const val READ = BluetoothGattCharacteristic.PROPERTY_READ
        private const val WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE
        private const val NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY
        private const val CONNECTABLE_LEGACY = 0x11

        private const val HCI_CONNECTION_TIMEOUT = 0x08
        private const val HCI_POWER_OFF = 0x15
        private const val HCI_FAILED_TO_BE_ESTABLISHED = 0x3E

        private const val START_SCAN = 0
        private const val STOP_SCAN = 1
        private const val ADD_SOURCE = 2
        private const val MODIFY_SOURCE = 3
        private const val SET_BROADCAST_CODE = 4
        private const val REMOVE_SOURCE = 5

        private const val SUCCESS = 0
        private const val INVALID_PARAMETER = 1
        private const val OPERATION_NOT_ALLOWED = 2
        private const val INVALID_SOURCE_ID = 5

        private const val STATUS_STOPPED: Byte = 0
        private const val STATUS_STARTED: Byte = 1
        private const val RESULT_SOURCE_FOUND: Byte = 0
        private const val RESULT_TIMEOUT: Byte = 3
        private const val RESULT_IN_PROGRESS: Byte = 4
        private const val RESULT_NO_SOURCES_FOUND: Byte = -1

        const val PA_NOT_SYNCED = 0
        const val PA_SYNCED = 2
        const val NOT_ENCRYPTED = 0
        const val CODE_REQUIRED = 1
        const val DECRYPTING = 2
        const val BAD_CODE = 3

        private const val VOLUME_DOWN = 0
        private const val VOLUME_UP = 1
        private const val VOLUME_ABSOLUTE = 4
        private const val VOLUME_STEP = 16
        private const val AUDIO_SYNC_DELAY_MS = 300L
        private const val SOURCE_REPORT_DELAY_MS = 300L
        private const val SOURCE_REPORT_INTERVAL_MS = 1_000L
        private const val BATTERY_REPORT_INTERVAL_MS = 1_000L
    }
}
