/*
 * Drives a GATT connection to one Bluetooth device through a staged connect sequence and exposes
 * its progress as a state flow. `connect` launches a coroutine that builds a fresh
 * `GattConnectionImpl` and walks it through establishing, service discovery, pairing, notification
 * subscription and MTU configuration. The connection is stored in `_gatt` only on reaching
 * Connected. `AtomicConnectionState` serialises every transition, and its callback mirrors changes
 * into `state` and clears `_gatt` on any Disconnected state. `disconnect` and link-loss events run
 * concurrently with the sequence, so each step re-checks the state with a compare-and-set and
 * abandons its own connection if the check fails.
 */
package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import com.qualcomm.qti.leaudio.auracast.data.BluetoothRepo.Settings
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class GattClientImpl(
    private val scope: CoroutineScope,
    override val device: BluetoothDevice,
    private val settings: Settings,
    override val description: GattClient.Description,
) : GattClient {

    /**
     * Replacing or clearing the connection disposes the previous one in a coroutine, so
     * `disconnect` and the state callback never have to dispose it themselves.
     */
    private var _gatt: GattConnection? = null
        set(value) {
            val connection = field
            field = value
            scope.launch {
                connection?.dispose()
            }
        }

    /**
     * Only the `_state` callback writes this flow, by casting it to `MutableStateFlow`; callers
     * see it as read-only.
     */
    override val state: StateFlow<ConnectionState> = MutableStateFlow<ConnectionState>(
        ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.UNINITIALISED_CONNECTION)
    )

    /**
     * The flow is updated only when the stored value changed. The Disconnected check ignores
     * `changed`, so even a failed compare-and-set toward a Disconnected state clears `_gatt`,
     * which disposes the connection through the setter.
     */
    internal val _state = AtomicConnectionState { changed, newState ->
        if (changed) (state as MutableStateFlow<ConnectionState>).value = newState
        if (newState is ConnectionState.Disconnected) {
            _gatt = null
        }
    }

    /**
     * Always returns true; the actual outcome is reported only through `state`. The context is
     * held weakly so the launched coroutine does not keep it alive.
     */
    override fun connect(context: Context, waitForDevice: Boolean): Boolean {
        Timber.i("connect(%s): state = %s", waitForDevice, _state)
        val contextRef = WeakReference(context)
        scope.launch {
            // This is only an early exit. The compare-and-set at the start of the private
            // `connect` is the real guard, and a Disconnecting state is allowed through.
            val state = _state.get()
            if (state is ConnectionState.Connecting) {
                Timber.i("connect: connection already in progress")
                return@launch
            } else if (state is ConnectionState.Connected) {
                Timber.i("connect: already connected")
                return@launch
            }
            val gatt = GattConnectionImpl(scope, device)
            connect(contextRef, gatt, waitForDevice, settings)
        }
        return true
    }

    /**
     * Fire-and-forget: the state moves to Disconnecting only from Connecting or Connected, so
     * repeated calls do nothing. While still Connecting, `_gatt` is null and nothing is
     * disconnected here; the running sequence instead fails its next compare-and-set and closes
     * its own connection.
     */
    override fun disconnect(reason: ConnectionState.Disconnected.Reason) {
        scope.launch {
            val updated = _state.compareAndSet(ConnectionState.Disconnecting) { current ->
                when (current) {
                    is ConnectionState.Disconnecting, is ConnectionState.Disconnected -> false
                    is ConnectionState.Connecting, is ConnectionState.Connected -> true
                }
            }
            if (updated) {
                _gatt?.disconnect()
                // Setting Disconnected triggers the callback, which nulls `_gatt` and so disposes
                // the connection.
                _state.set(ConnectionState.Disconnected(reason))
            }
        }
    }

    override suspend fun readCharacteristic(
        characteristic: BluetoothGattCharacteristic,
        timeout: Long
    ): GattResponse {
        // `_gatt` is checked separately because the callback can clear it between the state check
        // and this read. A null result from `read` is also mapped to Unavailable.
        if (_state.get() !is ConnectionState.Connected) return GattResponse.Error.Unavailable
        val gatt = _gatt ?: return GattResponse.Error.Unavailable
        return gatt.read(characteristic, timeout) ?: GattResponse.Error.Unavailable
    }

    override suspend fun writeCharacteristic(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        timeout: Long,
        writeType: WriteType
    ): GattResponse {
        if (_state.get() !is ConnectionState.Connected) return GattResponse.Error.Unavailable
        val gatt = _gatt ?: return GattResponse.Error.Unavailable
        return gatt.write(characteristic, value, timeout, writeType) ?: GattResponse.Error.Unavailable
    }

    /**
     * These lookups check only whether a connection is stored, not the state, so they return null
     * or empty until the sequence reaches Connected.
     */
    override fun getNotifications(service: UUID, characteristic: UUID): Flow<GattResponse.Notification>? {
        return _gatt?.getNotifications(service, characteristic)
    }

    override fun getService(service: UUID): BluetoothGattService? {
        return _gatt?.getService(service)
    }

    override fun getAllServices(service: UUID): List<BluetoothGattService> {
        return _gatt?.getAllServices(service) ?: emptyList()
    }

    override fun getCharacteristic(service: UUID, characteristic: UUID): BluetoothGattCharacteristic? {
        return _gatt?.getCharacteristic(service, characteristic)
    }

    override fun getAllCharacteristics(service: UUID, characteristic: UUID): List<BluetoothGattCharacteristic> {
        return _gatt?.getAllCharacteristics(service, characteristic) ?: emptyList()
    }

    /**
     * Steps run in a fixed order: ESTABLISHING, DISCOVERING_SERVICES, INDUCING_PAIRING,
     * SUBSCRIBING, CONFIGURING, then Connected. Each step only advances from the step before it.
     * If the state was changed elsewhere (disconnect or link loss), the sequence returns without
     * touching the state again. A sequence that fails or returns early disconnects and closes its
     * own connection, which nothing else holds before Connected.
     */
    private suspend fun connect(
        context: WeakReference<Context>,
        gatt: GattConnection,
        waitForDevice: Boolean,
        settings: Settings,
    ) {
        // make sure a connection is not in process
        var changed = _state.compareAndSet(ConnectionStep.ESTABLISHING) { current ->
            current is ConnectionState.Disconnected || current is ConnectionState.Disconnecting
        }
        // Another sequence is running or the client is already connected; the new connection was
        // never opened, so the state is left alone.
        if (!changed) {
            Timber.i("connect: wrong state. expected: Disconnecting or Disconnected, state: %s", _state)
            return
        }

        // Also false when the context has already been garbage collected.
        val success = connectGatt(context, gatt, waitForDevice, settings)
        if (!success) {
            Timber.i("connect: failed to establish connection")
            gatt.disconnect()
            gatt.dispose()
            _state.set(ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.FAILED_CONNECTION))
            return
        }

        // launch a coroutine to keep connection state up to date
        gatt.connectionState.onEach { connectionState ->
            if (connectionState is GattResponse.ConnectionState.Disconnected) {
                val curr = _state.get()
                if (curr is ConnectionState.Connecting) {
                    _state.compareAndSet(ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.FAILED_CONNECTION)) {
                        it !is ConnectionState.Disconnected
                    }
                } else if (curr !is ConnectionState.Disconnected) {
                    _state.compareAndSet(ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.LOST_CONNECTION)) {
                        it !is ConnectionState.Disconnected
                    }
                }
            } else if (connectionState is GattResponse.ConnectionState.Disconnecting) {
                // Unlike the Disconnected branch, this overwrites whatever state is current.
                _state.set(ConnectionState.Disconnecting)
            }
        }.launchIn(scope)

        // discover services
        changed = _state.compareAndSet(ConnectionStep.DISCOVERING_SERVICES, ConnectionStep.ESTABLISHING)
        // A failed check means the monitor or `disconnect` has already moved the state on, so only
        // this sequence's own connection is cleaned up and the state is kept.
        if (!changed) {
            Timber.i("connect: wrong state. expected: ESTABLISHING, state: %s", _state)
            gatt.disconnect()
            gatt.dispose()
            return
        }

        val discovered = discoverServices(gatt)
        if (!discovered) {
            Timber.i("connect: failed to discover services")
            gatt.disconnect()
            gatt.dispose()
            _state.set(ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.FAILED_CONNECTION))
            return
        }

        // read a characteristic to induce pairing
        changed = _state.compareAndSet(ConnectionStep.INDUCING_PAIRING, ConnectionStep.DISCOVERING_SERVICES)
        if (!changed) {
            Timber.i("connect: wrong state. expected: DISCOVERING_SERVICES, state: %s", _state)
            gatt.disconnect()
            gatt.dispose()
            return
        }

        // On success `inducePairing` returns Connecting(INDUCING_PAIRING); a Disconnected result
        // carries the failure reason and is stored as it is.
        when (val induced = inducePairing(context, gatt, device)) {
            is ConnectionState.Disconnected -> {
                Timber.i("connect: failed to induce pairing: reason = %s", induced.reason)
                gatt.disconnect()
                gatt.dispose()
                _state.set(induced)
                return
            }
            else -> {
                // nop
            }
        }

        changed = _state.compareAndSet(ConnectionStep.SUBSCRIBING, ConnectionStep.INDUCING_PAIRING)
        if (!changed) {
            Timber.i("connect: wrong state. expected: INDUCING_PAIRING, state: %s", _state)
            gatt.disconnect()
            gatt.dispose()
            return
        }

        // subscribe to notifications
        val notifications = description.notifications
        // Failing to subscribe is treated as a device lacking the required characteristics, so the
        // reason is UNSUPPORTED_DEVICE.
        val subscribed = enableNotifications(gatt, notifications)

        if (!subscribed) {
            Timber.i("connect: failed to subscribe to notifications")
            gatt.disconnect()
            gatt.dispose()
            _state.set(ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.UNSUPPORTED_DEVICE))
            return
        }

        changed = _state.compareAndSet(ConnectionStep.CONFIGURING, ConnectionStep.SUBSCRIBING)
        if (!changed) {
            Timber.i("connect: wrong state. expected: INDUCING_PAIRING, state: %s", _state)
            gatt.disconnect()
            gatt.dispose()
            return
        }

        // configure the connection
        gatt.requestMtu()

        // only set _gatt if still in configuring
        changed = _state.compareAndSet(ConnectionState.Connected(device)) { current ->
            if (current.`is`(ConnectionStep.CONFIGURING)) {
                _gatt = gatt
                true
            } else false
        }
        if (!changed) {
            Timber.i("connect: expected: CONFIGURING state: %s", _state)
            gatt.disconnect()
            gatt.dispose()
            return
        }
    }

    /**
     * Maps the connect response to a Boolean; only Connected counts as success.
     */
    private suspend fun connectGatt(
        contextRef: WeakReference<Context>,
        gatt: GattConnection,
        waitForDevice: Boolean,
        settings: Settings
    ): Boolean {
        val context = contextRef.get() ?: return false
        val connected = gatt.connect(context, waitForDevice, settings)
        return when (connected) {
            is GattResponse.ConnectionState.Connected -> true
            is GattResponse.ConnectionState.Disconnected -> {
                Timber.d("Connection failed: %s", connected.status)
                false
            }
            else -> {
                Timber.w("Unexpected response: %s", connected)
                false
            }
        }
    }

    /**
     * Succeeds only for a Services response whose status is ANDROID_SUCCESS; any other response
     * type fails.
     */
    private suspend fun discoverServices(gatt: GattConnection): Boolean {
        val discovered = gatt.discoverServices()
        return when (discovered) {
            is GattResponse.Services -> {
                val success = discovered.status == AttStatus.ANDROID_SUCCESS
                if (!success) Timber.d("Discovery failed: %s", discovered.status)
                success
            }
            else -> {
                Timber.w("Unexpected response: %s", discovered)
                false
            }
        }
    }

    /**
     * The bond receiver is started before the read so a bond change triggered by the read is not
     * missed, and it is finished on every exit path. A successful read returns at once without
     * waiting for a bond. A timeout, or a read with a non-success status, falls through to bond
     * monitoring, so the worst case waits up to twice `INDUCING_PAIRING_TIMEOUT_MS`.
     */
    private suspend fun inducePairing(
        context: WeakReference<Context>,
        gatt: GattConnection,
        device: BluetoothDevice
    ): ConnectionState {
        val receiver = BondReceiver(device)
        val ctx = context.get() ?: return ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.FAILED_CONNECTION).also {
            receiver.finish(null)
        }
        receiver.start(ctx)

        Timber.v("induce pairing: reading characteristic")
        val authenticationTrigger = description.toInducePairing
        // The trigger characteristic comes from `description`; if it is absent, the device is
        // reported as UNSUPPORTED_DEVICE.
        val char = gatt.getService(authenticationTrigger.service)
            ?.getCharacteristic(authenticationTrigger.characteristic) ?: return ConnectionState.Disconnected(
            ConnectionState.Disconnected.Reason.UNSUPPORTED_DEVICE
        ).also {
            receiver.finish(null)
        }

        val response = gatt.read(char, INDUCING_PAIRING_TIMEOUT_MS)
        when (response) {
            is GattResponse.Read -> {
                if (response.status == AttStatus.ANDROID_SUCCESS) {
                    receiver.finish(context.get())
                    return ConnectionState.Connecting(ConnectionStep.INDUCING_PAIRING)
                }
            }
            is GattResponse.Error.Timeout -> {
                // noop
            }
            else -> {
                Timber.w("Unexpected response: %s", response)
                receiver.finish(context.get())
                return ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.FAILED_CONNECTION)
            }
        }

        Timber.v("induce pairing, monitoring bond state")
        // Only BONDED within the timeout lets the sequence continue; any other bond result becomes
        // FAILED_CONNECTION.
        val bond = receiver.monitor(INDUCING_PAIRING_TIMEOUT_MS)
        Timber.v("induce pairing: bond = %s", bond)
        receiver.finish(context.get())

        return when (bond) {
            Bond.BONDED -> ConnectionState.Connecting(ConnectionStep.INDUCING_PAIRING)
            else -> ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.FAILED_CONNECTION)
        }
    }

    /**
     * Every instance of each described characteristic is enabled. Missing or failing entries abort
     * only when marked mandatory; optional ones are skipped. The `return false` inside `forEach`
     * leaves the whole function, because `forEach` is inline. An empty set returns true.
     */
    private suspend fun enableNotifications(
        gatt: GattConnection,
        notifications: Set<GattClient.Description.Notification>
    ): Boolean {
        notifications.forEach {
            val characteristics = gatt.getAllCharacteristics(it.service, it.characteristic)
            if (characteristics.isEmpty() && it.mandatory) {
                Timber.w("enableNotifications: characteristics not found: service : %s, characteristic: %s", it.service, it.characteristic)
                return false
            }

            characteristics.forEach { characteristic ->
                val response = gatt.enableNotifications(characteristic, true)
                if (!response && it.mandatory) {
                    Timber.w("enableNotifications: mandatory subscription failed: service : %s, characteristic: %s", it.service, it.characteristic)
                    return false
                }
            }
        }

        return true
    }

    class AtomicConnectionState(val onSet: (Boolean, ConnectionState) -> Unit) {
        private val _value = AtomicReference<ConnectionState>(
            ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.UNINITIALISED_CONNECTION)
        )

        fun get(): ConnectionState {
            return this._value.get()
        }

        @Synchronized
        fun set(state: ConnectionState) {
            val previous = this._value.getAndSet(state)
            Timber.i("set: state: %s, previous: %s", state, previous)
            onSet(true, state)
        }

        @Synchronized
        fun compareAndSet(toSet: ConnectionStep, expected: (ConnectionState) -> Boolean): Boolean {
            val previous = this._value.get()
            val state = ConnectionState.Connecting(toSet)
            val didSet = if (expected(previous)) {
                this._value.set(state)
                true
            } else false

            Timber.v("predicate compare and set: result: %s, state: %s, previous: %s", didSet, state, previous)
            onSet(didSet, state)
            return didSet
        }

        @Synchronized
        fun compareAndSet(toSet: ConnectionStep, expected: ConnectionStep): Boolean {
            val previous = this._value.get()
            val state = ConnectionState.Connecting(toSet)
            val didSet = if (previous is ConnectionState.Connecting && previous.`is`(expected)) {
                this._value.set(state)
                true
            } else false

            Timber.v("compare and set: result: %s, state: %s, expected: %s, previous: %s", didSet, state, expected, previous)
            onSet(didSet, state)
            return didSet
        }

        @Synchronized
        fun compareAndSet(state: ConnectionState, expected: (ConnectionState) -> Boolean): Boolean {
            val previous = this._value.get()
            val didSet = if (expected(previous)) {
                this._value.set(state)
                true
            } else false

            Timber.v("predicate compare and set: result: %s, state: %s, previous: %s", didSet, state, previous)
            onSet(didSet, state)
            return didSet
        }
    }
}
