/*
 * Runs GATT requests against one remote device, one at a time, and returns each result as a
 * GattResponse. connect opens the link and waits for its outcome; only a Connected outcome keeps
 * the handle, so until then requests return Unavailable, lookups return null or empty lists, and
 * enableNotifications returns false. Each request takes the operations lock, starts a platform
 * call, and waits with a timeout for a matching response. Platform callbacks never answer a caller
 * directly; every result goes through deliver. dispose comes last and releases the handle and the
 * channel.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo
import com.qualcomm.qti.leaudio.auracast.data.Descriptors
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * One GATT connection attempt with [device]. The callbacks of the platform hand each result to
 * the operation channel, where the operation that asked for it receives it; notifications go to
 * [notifications]. Operations run one at a time.
 */
@SuppressLint("MissingPermission")
class GattConnectionImpl(
    private val scope: CoroutineScope,
    private val device: BluetoothDevice,
) : GattConnection {

    /**
     * Set once the connection is established; until then connection results go to the channel.
     */
    internal var gatt: BluetoothGatt? = null
    /**
     * Handle from connectGatt while an attempt is open; it is kept after a failed or timed-out
     * attempt, so disconnect and dispose can still reach it.
     */
    private var pendingGatt: BluetoothGatt? = null

    /**
     * Made new by each connect and closed by dispose; it is unbounded, so a send into it never
     * suspends while it is open.
     */
    internal var operationChannel: Channel<GattResponse>? = null
    /**
     * There is no replay, so a notification emitted while nobody collects is lost; the 64 extra
     * slots let slow collectors fall behind before emitters have to wait.
     */
    internal val notifications = MutableSharedFlow<GattResponse.Notification>(extraBufferCapacity = 64)
    /**
     * Starts as Disconnected with CONN_NONE, the value seen before any attempt.
     */
    internal val _connectionState = MutableStateFlow<GattResponse.ConnectionState>(
        GattResponse.ConnectionState.Disconnected(ConnectionStatus.CONN_NONE)
    )
    internal val _serviceChanged = MutableStateFlow(false)

    override val connectionState: StateFlow<GattResponse.ConnectionState> = _connectionState
    override val serviceChanged: StateFlow<Boolean> = _serviceChanged

    /**
     * Held for the whole of request, including the wait for the answer, so a second request waits
     * until the first is answered or times out; setConnectionPriority does not take it.
     */
    private val operations = Mutex()

    /**
     * Runs a callback's hand-over at once, so results keep the order they arrive in. A result that
     * comes after [dispose] has closed the channel is dropped.
     */
    private fun deliver(block: suspend GattConnectionImpl.() -> Unit) {
        // UNDISPATCHED starts the block at once on the callback's own thread instead of queueing
        // it on the scope's dispatcher, where two quick callbacks could begin in the other order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Only a closed channel is caught here; any other exception from the block goes to the
            // scope.
            try {
                block()
            } catch (e: ClosedSendChannelException) {
                Timber.d("Result after dispose dropped")
            }
        }
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // status becomes a ConnectionStatus and newState the matching ConnectionState before
            // the hand-over.
            val state = GattResponse.ConnectionState.valueOf(newState, ConnectionStatus.valueOf(status))
            Timber.d("Connection state: %s", state)
            deliver { sendConnectionState(state) }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            deliver { sendServicesDiscovered(AttStatus.valueOf(status)) }
        }

        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            // Older form of the callback: the value is read from the characteristic on the
            // callback thread before the hand-over, and a null value becomes an empty array.
            @Suppress("DEPRECATION")
            val value = characteristic.value ?: byteArrayOf()
            deliver {
                sendCharacteristicRead(characteristic.service.uuid, characteristic.uuid, value, AttStatus.valueOf(status))
            }
        }

        // Newer form, with the value passed in; both forms end in the same sendCharacteristicRead
        // call.
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
            status: Int
        ) {
            deliver {
                sendCharacteristicRead(characteristic.service.uuid, characteristic.uuid, value, AttStatus.valueOf(status))
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            deliver {
                sendCharacteristicWrite(characteristic.service.uuid, characteristic.uuid, AttStatus.valueOf(status))
            }
        }

        // Notifications answer no request, so they take the notifier path and not a send call.
        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            val value = characteristic.value ?: byteArrayOf()
            deliver {
                CharacteristicChangedNotifier(this, characteristic.service.uuid, characteristic.uuid, value)()
            }
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray
        ) {
            deliver {
                CharacteristicChangedNotifier(this, characteristic.service.uuid, characteristic.uuid, value)()
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // The result names the service, characteristic and descriptor UUIDs, so a CCCD write
            // on one characteristic can be told apart from a write on another.
            val characteristic = descriptor.characteristic
            deliver {
                sendDescriptorWrite(
                    characteristic.service.uuid, characteristic.uuid, descriptor.uuid, AttStatus.valueOf(status)
                )
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            deliver { sendMtuChanged(mtu, AttStatus.valueOf(status)) }
        }

        // Not routed through deliver or the channel; it only sets the service-changed state.
        override fun onServiceChanged(gatt: BluetoothGatt) {
            setServiceChanged()
        }
    }

    override suspend fun connect(
        context: Context,
        waitForDevice: Boolean,
        settings: BluetoothRepo.Settings,
        timeout: Long
    ): GattResponse {
        // The channel exists before connectGatt is called, because the first callback can arrive
        // as soon as connectGatt starts the attempt.
        operationChannel = Channel(Channel.UNLIMITED)
        // waitForDevice is passed as connectGatt's autoConnect flag; transport and phy come from
        // settings.
        pendingGatt = device.connectGatt(context, waitForDevice, callback, settings.transport, settings.phy)
        // If nothing is received within timeout ms (for example 10000), the result is
        // Error.Timeout, and the attempt stays open in pendingGatt.
        val response = withTimeoutOrNull(timeout) { ConnectResultReceiver(this@GattConnectionImpl)() }
            ?: GattResponse.Error.Timeout
        // Only a Connected result promotes the pending handle; an error or a Disconnected result
        // leaves gatt null.
        if (response is GattResponse.ConnectionState.Connected) {
            gatt = pendingGatt
        }
        return response
    }

    /**
     * Falls back to the pending handle so an open attempt can be cancelled; before connect both
     * are null and nothing happens.
     */
    override suspend fun disconnect() {
        (gatt ?: pendingGatt)?.disconnect()
    }

    override suspend fun dispose() {
        (gatt ?: pendingGatt)?.close()
        gatt = null
        pendingGatt = null
        // A second call finds both handles and the channel already null and does nothing more.
        operationChannel?.close()
        operationChannel = null
    }

    /**
     * Starts [action] and waits for the response that [expects] accepts.
     */
    private suspend fun request(
        action: (BluetoothGatt) -> Boolean,
        expects: (GattResponse) -> Boolean,
        timeout: Long
    ): GattResponse = operations.withLock {
        // Not connected: the call fails at once, without a platform call and without a wait.
        val gatt = gatt ?: return GattResponse.Error.Unavailable
        // The action returns the platform call's boolean; false means the request was never
        // started, so no response will come to wait for.
        if (!action(gatt)) return GattResponse.Error.NotStarted
        // Example: a read with timeout 5000 whose callback never arrives returns Error.Timeout
        // after 5 s, and the lock is then free for the next request.
        withTimeoutOrNull(timeout) { ReceiveInvoker(ResponseReceiver(this@GattConnectionImpl, expects))() }
            ?: GattResponse.Error.Timeout
    }

    override suspend fun discoverServices(): GattResponse =
        request(DiscoverServicesAction, ServicesResponseFilter, GATT_DEFAULT_TIMEOUT_MS)

    override suspend fun requestMtu(): GattResponse =
        request(RequestMtuAction, MtuResponseFilter, GATT_DEFAULT_TIMEOUT_MS)

    /**
     * Not under the operations lock and not awaited; it returns false when not connected.
     */
    override suspend fun setConnectionPriority(priority: Priority): Boolean =
        gatt?.requestConnectionPriority(priority.value) ?: false

    /**
     * Reads and characteristic writes use the caller's timeout; service discovery, MTU and
     * descriptor writes use GATT_DEFAULT_TIMEOUT_MS.
     */
    override suspend fun read(characteristic: BluetoothGattCharacteristic, timeout: Long): GattResponse =
        request(ReadCharacteristicAction(characteristic), ReadResponseFilter, timeout)

    override suspend fun write(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        timeout: Long,
        writeType: WriteType
    ): GattResponse = request(WriteCharacteristicAction(characteristic, writeType, value), WriteResponseFilter, timeout)

    override suspend fun write(descriptor: BluetoothGattDescriptor, value: ByteArray): GattResponse =
        request(WriteDescriptorAction(descriptor, value), WriteDescriptorResponseFilter, GATT_DEFAULT_TIMEOUT_MS)

    /**
     * Turns the notifications (or indications) of [characteristic] on or off, locally and in its
     * Client Characteristic Configuration descriptor.
     */
    override suspend fun enableNotifications(characteristic: BluetoothGattCharacteristic, enable: Boolean): Boolean {
        val gatt = gatt ?: return false
        // Without a Client Characteristic Configuration descriptor the peer cannot be told, so the
        // method fails before it changes anything locally.
        val cccd = characteristic.getDescriptor(Descriptors.ClientCharacteristicConfiguration.uuid) ?: return false
        if (!gatt.setCharacteristicNotification(characteristic, enable)) return false
        // Notify wins when the characteristic supports both; the property test is (properties and
        // PROPERTY_NOTIFY) != 0, because the infix and binds tighter than !=.
        val value = when {
            !enable -> BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 ->
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            else -> BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        }
        val response = write(cccd, value)
        // True only when a descriptor-write response arrives with ANDROID_SUCCESS; Timeout,
        // NotStarted or a failure status all give false.
        return response is GattResponse.WriteDescriptor && response.status == AttStatus.ANDROID_SUCCESS
    }

    override fun getNotifications(service: UUID, characteristic: UUID): Flow<GattResponse.Notification> =
        NotificationFlow(notifications, service, characteristic)

    override fun getService(service: UUID): BluetoothGattService? = gatt?.getService(service)

    /**
     * getService returns only the first service with a UUID; this keeps every instance, because a
     * device can expose one service more than once.
     */
    override fun getAllServices(service: UUID): List<BluetoothGattService> =
        gatt?.services?.filter { it.uuid == service } ?: emptyList()

    override fun getCharacteristic(service: UUID, characteristic: UUID): BluetoothGattCharacteristic? =
        getService(service)?.getCharacteristic(characteristic)

    /**
     * Empty, not null, when not connected or when nothing matches.
     */
    override fun getAllCharacteristics(service: UUID, characteristic: UUID): List<BluetoothGattCharacteristic> =
        getAllServices(service).flatMap { it.characteristics.filter { c -> c.uuid == characteristic } }
}
