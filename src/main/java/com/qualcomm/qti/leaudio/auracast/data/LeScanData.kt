/*
 * Collects what BLE scans report about one Bluetooth device. Later results from the same address
 * merge into this object through update. The connectable flag only ever turns on, the raw record
 * is replaced by the latest one, and service UUIDs are kept apart by legacy or extended
 * advertising.
 */
package com.qualcomm.qti.leaudio.auracast.data

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

class LeScanData(device: BluetoothDevice) {
    var device: BluetoothDevice = device
        private set
    var isConnectable: Boolean = false
        private set
    var canHaveExtendedAdverts: Boolean = true
        private set
    var bonded: Boolean = true
    val services: MutableSet<ParcelUuid> = mutableSetOf()
    val legacyServices: MutableSet<ParcelUuid> = mutableSetOf()
    var scanInfo: ByteArray = byteArrayOf()
        private set

    /**
     * A device built from a scan result counts as not bonded, while the primary constructor leaves
     * bonded true.
     */
    constructor(scanResult: ScanResult) : this(scanResult.device) {
        bonded = false
        update(scanResult)
    }

    /**
     * Equality rests on the device alone, so a set holds one entry per device whatever its flags
     * or services.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LeScanData

        return device == other.device
    }

    override fun hashCode(): Int {
        return device.hashCode()
    }

    /**
     * Returns null and changes nothing for a result from another address; otherwise returns this.
     */
    fun update(result: ScanResult): LeScanData? {
        if (!device.address.equals(result.device.address)) {
            return null
        }

        canHaveExtendedAdverts = canHaveExtendedAdverts || !result.isLegacy

        isConnectable = isConnectable || result.isConnectable
        // A result with no scan record clears scanInfo rather than keeping earlier bytes.
        scanInfo = result.scanRecord?.bytes ?: byteArrayOf()

        val uuidList = result.scanRecord?.serviceUuids ?: listOf()
        val container = if (result.isLegacy) legacyServices else services
        container.addAll(uuidList)

        return this
    }

    override fun toString(): String {
        return "LeScanData(\"${device.name}\", ${device.address}, " +
            "canHaveExtendedAdverts=$canHaveExtendedAdverts, " +
            "isConnectable=$isConnectable), services=${services.size}, legacyServices=${legacyServices.size})"
    }
}
