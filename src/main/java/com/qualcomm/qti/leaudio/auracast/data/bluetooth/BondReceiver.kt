package com.qualcomm.qti.leaudio.auracast.data.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * [BroadcastReceiver] implementation to monitor for device bond.
 */
@SuppressLint("MissingPermission")
class BondReceiver(
    val device: BluetoothDevice,
) : BroadcastReceiver() {

    /**
     * Last matching state is kept so that a monitor started after the broadcast still sees it.
     */
    private var state: BondState? = null

    /**
     * Unlimited buffer: a send never waits for monitor, which receives the states in order.
     */
    private val channel: Channel<BondState> = Channel(Channel.UNLIMITED)

    private val started: AtomicBoolean = AtomicBoolean(false)

    /** {@inheritDoc}. */
    override fun onReceive(context: Context, intent: Intent) {
        val intentDevice: BluetoothDevice? = intent.getDevice()

        val bondState: Bond? =
            intent.getBondState(BluetoothDevice.EXTRA_BOND_STATE)

        val previousState: Bond =
            intent.getBondState(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE) ?: Bond.NONE

        Timber.i(
            "Bond state: device = '%s', state = %s, previous = %s",
            intentDevice?.address,
            bondState,
            previousState
        )

        // Broadcasts for other devices, or without a bond state, are ignored.
        if (intentDevice != null &&
            intentDevice.address == device.address &&
            bondState != null
        ) {
            val recentState = BondState(bondState, previousState)
            state = recentState

            // trySend never waits, and once the channel is closed it drops the state.
            channel.trySend(recentState)
        }
    }

    /** Start the receiver. */
    fun start(context: Context) {
        // Only the first call registers, so unregistering once in finish matches it.
        if (!started.compareAndSet(false, true)) {
            // Multiple calls on start would only register receiver once.
            return
        }

        Timber.i("Start bond receiver for '%s'", device.address)

        IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED).apply {
            addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)

            context.registerReceiver(this@BondReceiver, this)
        }
    }

    /** Stop the receiver and close the channel. */
    fun finish(context: Context?) {
        Timber.i("Stop bond receiver for '%s'", device.address)

        context?.unregisterReceiver(this)

        channel.close()
    }

    /**
     * Monitor bond result within timeout.
     *
     * @param timeout Maximum number of milliseconds to monitor for. Defaults to [TIMEOUT].
     */
    suspend fun monitor(timeout: Long = TIMEOUT): Bond {
        Timber.i("Start bond monitoring for '%s' with timeout %sms", device.address, timeout)

        val result: Bond? = withTimeoutOrNull(timeout) {
            // A state cached before monitoring began is checked first, so an earlier final result
            // returns at once.
            var bond: Bond? = state?.getResult()
            // Keep receiving states until one gives a final result.
            while (bond == null) {
                bond = channel.receive().getResult()
            }
            bond
        }

        Timber.i("Stop bond monitoring for '%s': %s", device.address, result)

        // A timeout is reported as NONE, the same as a failed bond.
        return result ?: Bond.NONE
    }

    private fun BondState.getResult(): Bond? = when (state) {
        Bond.BONDING -> null

        // NONE right after BONDING is a failed bond and is returned. NONE after any other state is
        // not treated as final, and waiting continues.
        Bond.NONE -> if (previous == Bond.BONDING) {
            state
        } else {
            // Otherwise, wait for another state to be received.
            null
        }

        Bond.BONDED -> state
    }

    companion object {
        /**
         * Default monitor timeout in milliseconds.
         */
        private const val TIMEOUT = 60_000L // 60 seconds
    }
}
