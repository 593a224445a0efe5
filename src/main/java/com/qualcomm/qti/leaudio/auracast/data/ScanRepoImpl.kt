/*
 * Runs a Bluetooth LE scan and publishes the devices it finds, plus whether a scan is running, as
 * StateFlows. startScan clears the list, seeds it with the bonded devices, then hands off to scan,
 * which starts the platform scanner with one shared callback and a Timer that calls stopScan once
 * the configured time has passed. The callback merges each result into the same device flow,
 * updating an entry with the same address or appending a new one. Assigning scanTimer cancels
 * whatever timer was there, so stopScan, whether reached by the timer or called directly, drops
 * any pending automatic stop.
 */
package com.qualcomm.qti.leaudio.auracast.data

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

@Singleton
class ScanRepoImpl @Inject constructor(private val app: Application) :
    ScanRepo {
    private val _devices = MutableStateFlow<List<LeScanData>>(emptyList())
    override val devices: StateFlow<List<LeScanData>> = _devices.asStateFlow()

    private val _isScanning = MutableStateFlow(false)
    override val isScanning: StateFlow<Boolean> = _isScanning.asStateFlow()

    /**
     * A single callback instance is used for both starting and stopping, because the Android
     * scanner identifies the scan to stop by the callback object it was started with.
     */
    private val callback = AuracastScanCallback(_devices)

    private var leScanner: BluetoothLeScanner? = null

    /**
     * Looked up from the system service on every access, so it is null when the device has no
     * Bluetooth adapter.
     */
    private val bluetoothAdapter: BluetoothAdapter?
        get() = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * Starts a scan, listing the already bonded devices first.
     * The scanner in use is saved so that [stopScan] can fall back to it.
     */
    @SuppressLint("MissingPermission")
    override fun startScan(settings: ScanRepo.Settings) {
        Timber.d("startScan: scanning=%s, settings=%s", _isScanning.value, settings)
        if (_isScanning.value) return // already scanning

        // Cleared before the adapter checks, so with no adapter or a disabled one the list ends
        // empty and isScanning stays false.
        _devices.value = emptyList()

        bluetoothAdapter?.let {
            // let is inline, so this return leaves startScan itself, not just the lambda.
            if (!it.isEnabled) return

            val bleScanner = it.bluetoothLeScanner
            // Saved so that stopScan still has a scanner if the adapter later yields none.
            leScanner = bleScanner

            // Add the already bonded devices to the list of devices.
            val bondedDevices = try {
                it.bondedDevices
            } catch (e: SecurityException) {
                emptySet<BluetoothDevice>()
            }
            // Scan results whose address matches one of these entries update them in place instead
            // of adding a duplicate.
            _devices.value = bondedDevices.toList().map { device -> LeScanData(device) }

            scan(bleScanner, settings, callback)
        }
    }

    /**
     * Starts the scan and stops it again after [ScanRepo.Settings.scanningTimeMs].
     */
    @SuppressLint("MissingPermission")
    private fun scan(
        scanner: BluetoothLeScanner,
        settings: ScanRepo.Settings,
        callback: AuracastScanCallback
    ) {
        Timber.d("scan: scanning=%s", _isScanning.value)
        try {
            scanner.startScan(settings.filters, settings.settings, callback)
            // Set only once startScan has returned without throwing.
            _isScanning.value = true

            // A non-daemon timer whose run calls stopScan on the timer's own thread, not the
            // caller's.
            val scanningTimer = Timer("ScanRepo", false)
            scanningTimer.schedule(object : TimerTask() {
                override fun run() {
                    Timber.d("[${::scanTimer.name}] scanning=%s", _isScanning.value)
                    stopScan()
                }
            }, settings.scanningTimeMs)
            scanTimer = scanningTimer
        } catch (e: SecurityException) {
            // When the start throws, no timer is created and the flag stays false.
            _isScanning.value = false
        }
    }


    /**
     * The setter cancels the previous timer before replacing it, so at most one automatic stop is
     * pending.
     */
    private var scanTimer: Timer? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Stops the scan with the adapter's current scanner, or with the saved one.
     */
    @SuppressLint("MissingPermission")
    override fun stopScan() {
        Timber.d("[${::stopScan.name}] scanning=%s", _isScanning.value)
        // Cancels any pending timer, so a manual stop is not followed by a second stop from the
        // timer.
        scanTimer = null

        try {
            (bluetoothAdapter?.bluetoothLeScanner ?: leScanner)?.stopScan(callback)
            // If stopScan throws, this line is skipped and isScanning keeps reporting true.
            _isScanning.value = false
        } catch (e: SecurityException) {
            // not much we can do
        }
    }

    private class AuracastScanCallback(val devices: MutableStateFlow<List<LeScanData>>) :
        ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // ignore if no ScanRecord
            result.scanRecord ?: return

            // ignore devices that are not BLE devices
            if (result.device.type != BluetoothDevice.DEVICE_TYPE_DUAL &&
                result.device.type != BluetoothDevice.DEVICE_TYPE_LE
            ) return

            // Linear search by address over the current list.
            val matchingDevice = devices.value.find { it.device.address == result.device.address }
            if (matchingDevice != null) {
                matchingDevice.update(result)
            } else {
                // if no matching device, add it to a copy of the list
                devices.value = ArrayList(devices.value).apply { add(LeScanData(result)) }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            // Failures are only logged; isScanning is left as it was.
            Timber.d("Scan failed: errorCode=%s", errorCode)
        }
    }
}
