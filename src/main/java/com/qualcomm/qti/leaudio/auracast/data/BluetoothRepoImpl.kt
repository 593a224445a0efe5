/*
 * Keeps at most one GATT client for a chosen Bluetooth device and exposes adapter availability and
 * connection state as StateFlows built from Android broadcasts and the client's own state flow.
 * connect creates the client and disconnect tears it down. Reads, writes and notification calls
 * forward to whichever client is current, and fall back to null, empty or Unavailable when there
 * is none. A collector started in init watches connectionState: Connected turns auto-reconnection
 * on and saves the device address, while Disconnected with a remaining client and the flag set
 * reconnects after one second. Every disconnect clears the flag and the saved address first.
 */
package com.qualcomm.qti.leaudio.auracast.data

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import com.qualcomm.qti.leaudio.auracast.HexFormatter
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.AttStatus
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattClient
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattClientImpl
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import com.qualcomm.qti.leaudio.auracast.di.BluetoothScope
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

@Singleton
class BluetoothRepoImpl @Inject constructor(
  @BluetoothScope private val coroutineScope: CoroutineScope,
  private val app: Application,
  private val dataStore: DataStoreRepository,
) : BluetoothRepo {

  private val bluetoothManager: BluetoothManager = app.getSystemService(BluetoothManager::class.java)
  /**
   * Null when the device has no Bluetooth adapter; the uses below guard for that.
   */
  private val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter

  /**
   * A plain var cannot be observed, so this flow holds the client and lets connectionState follow
   * the current one.
   */
  private val currentClient = MutableStateFlow<GattClient?>(null)

  /**
   * Turns adapter state broadcasts into a cold flow. Each collection registers its own receiver
   * and unregisters it when collection ends.
   */
  private val bluetoothStateFlow: Flow<Int> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // ERROR is the fallback when a broadcast lacks the extra; below it maps to UNKNOWN, like
        // any state other than ON, OFF and TURNING_OFF.
        trySend(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
      }
    }

    app.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

    awaitClose { app.unregisterReceiver(receiver) }
  }.onStart {
    bluetoothAdapter?.let {
      if (it.isEnabled) {
        emit(BluetoothAdapter.STATE_ON)
      } else {
        emit(BluetoothAdapter.STATE_OFF)
      }
    }
  }

  /**
   * Started eagerly, so the receiver is registered from construction and a switch-off disconnects
   * the client even when nobody observes this flow. Example: switching Bluetooth off sends
   * TURNING_OFF, which maps to DISABLED and calls disconnect with BLUETOOTH_OFF. That clears the
   * saved device and the reconnection flag but keeps the client.
   */
  override val bluetoothAvailable: StateFlow<BluetoothAvailability> = bluetoothStateFlow
    .combine(flowOf(bluetoothAdapter != null)) { state, supported ->
      when {
        !supported -> BluetoothAvailability.NOT_SUPPORTED
        else -> when (state) {
          BluetoothAdapter.STATE_ON -> BluetoothAvailability.AVAILABLE

          BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> {
            disconnect(ConnectionState.Disconnected.Reason.BLUETOOTH_OFF)
            BluetoothAvailability.DISABLED
          }

          else -> BluetoothAvailability.UNKNOWN
        }
      }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, BluetoothAvailability.UNKNOWN)

  /**
   * Without a client the state is a user disconnect, since only that drops the client. The
   * collector in init keeps this flow subscribed for as long as the scope lives.
   */
  override val connectionState: StateFlow<ConnectionState> = currentClient
    .flatMapLatest {
      // flatMapLatest drops the previous client's flow as soon as currentClient changes, so later
      // states from a replaced client never arrive here.
      it?.state ?: flowOf(ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.USER_INITIATED))
    }
    .stateIn(
      coroutineScope,
      SharingStarted.WhileSubscribed(5_000),
      ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.UNINITIALISED_CONNECTION)
    )

  init {
    // auto reconnection on losing link (if currently enabled)
    coroutineScope.launch {
      connectionState
        .collect {
          Timber.i("observed connection state change: $it")
          when(it) {
            is ConnectionState.Disconnected -> {
              // Read once into a local so the null check and the reconnect use the same client
              // even if disconnect clears the field meanwhile.
              val residual = client
              // All three must hold. A user disconnect has cleared the client, any disconnect has
              // cleared the flag, and a missing BLUETOOTH_CONNECT grant skips the attempt.
              if (residual != null && reconnectionEnabled && app.checkBluetoothConnectPermission()) {
                // The delay suspends this collector; since connectionState is a StateFlow, states
                // emitted meanwhile are conflated and only the latest is seen afterwards.
                delay(1000)
                reconnectClient(residual, this@BluetoothRepoImpl)
              }
            }
            // A connection the user asked for is kept for later reconnections.
            is ConnectionState.Connected -> enableReconnection(it.device.address, persist = true)
            else -> {}
          }
        }
    }
  }

  /**
   * The client is kept in currentClient alone, so connectionState switches to each new client's
   * flow.
   */
  private var client: GattClient?
    get() = currentClient.value
    set(value) {
      // Writing the flow is what makes connectionState follow the change; setting null makes it
      // emit a user-initiated Disconnected.
      currentClient.value = value
    }

  override fun connect(device: BluetoothDevice, settings: BluetoothRepo.Settings) {
    // Reading device.name needs BLUETOOTH_CONNECT on recent Android and throws SecurityException
    // without it, so the log doubles as a permission check that returns before a client is
    // created.
    try {
      Timber.i("connect: ${device.name} ${device.address}")
    } catch (e: SecurityException) {
      Timber.i("connect: missing permission(s)")
      return
    }

    // A second connect while a client exists is ignored, even for another device; disconnect()
    // must clear the client first.
    if (client != null) {
      Timber.i("connect: already has a client")
    } else {
      client = GattClientImpl(
        coroutineScope,
        device,
        settings,
        Services.description
      )
      // The connect runs in the scope, so this method returns before the link is up; progress
      // shows only through connectionState.
      coroutineScope.launch {
        try {
          client?.connect(app, false)
        } catch (e: SecurityException) {
          // permission missing: the connection attempt is dropped
        }
      }
    }
  }

  override fun reconnect() {
    // Needs a client left over from connect; after a user disconnect it is null and nothing
    // happens.
    val oldClient = if (client != null) client!! else {
      Timber.i("reconnect: no client setup")
      return
    }

    try {
      Timber.i("reconnect: ${oldClient.device.name} ${oldClient.device.address}")
    } catch (e: SecurityException) {
      Timber.i("reconnect: missing permission(s)")
      return
    }

    // Unlike auto-reconnection, this ignores the reconnection flag and adds no delay, so it also
    // works after a Bluetooth-off disconnect, which keeps the client.
    coroutineScope.launch {
      reconnectClient(oldClient, this@BluetoothRepoImpl)
    }
  }


  override fun disconnect() {
    disconnect(ConnectionState.Disconnected.Reason.USER_INITIATED)
  }

  /**
   * Example: reason BLUETOOTH_OFF keeps the client so reconnect() can reuse it. USER_INITIATED
   * drops it, and connectionState switches to its own Disconnected(USER_INITIATED).
   */
  private fun disconnect(reason: ConnectionState.Disconnected.Reason) {
    // Every disconnect disables reconnection and clears the saved device, before the client's
    // Disconnected state can reach the auto-reconnect in init.
    disableReconnection(true)

    // Captured before the field is cleared so the old client still gets the disconnect below.
    val current = client
    if (reason == ConnectionState.Disconnected.Reason.USER_INITIATED) {
      client = null
    }

    current?.let {
      // Launched, so disconnect returns at once and the client call runs in the scope.
      coroutineScope.launch { disconnectClient(it, reason) }
    }
  }


  /**
   * These lookups forward to the current client; with none, single lookups give null and list
   * lookups an empty list.
   */
  override fun getGattService(service: UUID): BluetoothGattService? =
    client?.getService(service)

  override fun getAllServices(service: UUID): List<BluetoothGattService> =
    client?.getAllServices(service) ?: emptyList()

  override fun getGattCharacteristic(
    service: UUID,
    characteristic: UUID
  ): BluetoothGattCharacteristic? = client?.getCharacteristic(service, characteristic)

  override fun getAllCharacteristics(
    service: UUID,
    characteristic: UUID
  ): List<BluetoothGattCharacteristic> =
    client?.getAllCharacteristics(service, characteristic) ?: emptyList()

  /**
   * Without a client, reads and writes return Unavailable at once instead of waiting for the
   * timeout.
   */
  override suspend fun readCharacteristic(
    characteristic: BluetoothGattCharacteristic,
    timeout: Long
  ): GattResponse =
    client?.readCharacteristic(characteristic, timeout) ?: GattResponse.Error.Unavailable

  override suspend fun writeCharacteristic(
    characteristic: BluetoothGattCharacteristic,
    payload: ByteArray,
    timeout: Long
  ): GattResponse =
    client?.writeCharacteristic(characteristic, payload, timeout) ?: GattResponse.Error.Unavailable

  override suspend fun writeAndGetNotification(
    characteristic: BluetoothGattCharacteristic,
    value: ByteArray,
    timeout: Long
  ): GattResponse {
    Timber.i("write with notification: ${characteristic.uuid}, value = ${HexFormatter(value)}")
    // The write is awaited before the notification wait starts, so the steps run one after the
    // other and the notification wait gets its own full timeout.
    val writeResult = coroutineScope.async { writeCharacteristic(characteristic, value, timeout) }
    val result = writeResult.await()

    val notificationResult = coroutineScope.async {
      // Only the first notification is taken; a missing client (null flow) and a timeout both end
      // as Unavailable.
      withTimeoutOrNull(timeout) {
        getNotifications(characteristic.service.uuid, characteristic.uuid)?.first()
      } ?: GattResponse.Error.Unavailable
    }
    val notification = notificationResult.await()

    Timber.i("write with notification: ${characteristic.uuid}, write = $result, notification = $notification")

    // Example: a successful write whose notification times out returns the Write response, not
    // Unavailable, so callers must check the type. A failed write returns its own result whatever
    // the notification was.
    return if (result is GattResponse.Write && result.status == AttStatus.ANDROID_SUCCESS && notification is GattResponse.Notification) {
      notification
    } else {
      result
    }
  }

  /**
   * Null rather than an empty flow when there is no client.
   */
  override fun getNotifications(
    service: UUID,
    uuid: UUID
  ): Flow<GattResponse.Notification>? = client?.getNotifications(service, uuid)

  // persist the last selected device for auto-reconnections
  private var reconnectionEnabled = false
  /**
   * Its only call is the Connected branch in init, with persist, so every new connection rewrites
   * the saved address.
   */
  private fun enableReconnection(address: String, persist: Boolean = false) {
    reconnectionEnabled = true
    if (persist) coroutineScope.launch { dataStore.saveSelectedDevice(address) }
  }

  /**
   * Only disconnect calls this, always with persist, so the saved device is removed on every
   * disconnect, including Bluetooth switch-off.
   */
  private fun disableReconnection(persist: Boolean = false) {
    reconnectionEnabled = false
    if (persist) coroutineScope.launch { dataStore.removeSelectedDevice() }
  }

  /**
   * The repo parameter only supplies the Application context; a SecurityException is logged and
   * swallowed.
   */
  private fun reconnectClient(client: GattClient, repo: BluetoothRepoImpl) {
    try {
      client.connect(repo.app, false)
    } catch (e: SecurityException) {
      Timber.i("reconnect: missing permission(s)")
    }
  }

  /**
   * Forwards the reason to the client unchanged.
   */
  private fun disconnectClient(client: GattClient, reason: ConnectionState.Disconnected.Reason) {
    client.disconnect(reason)
  }

  /**
   * Only PERMISSION_GRANTED passes; any other result counts as missing.
   */
  private fun Context.checkBluetoothConnectPermission(): Boolean =
    checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
}
