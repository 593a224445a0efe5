/*
 * Byte-level helpers that read unsigned big-endian integers from byte arrays, write Int and Long
 * values back in the same order, format hex, slice arrays, decode BIS sync bitmasks and list
 * Bluetooth permissions. Unchecked readers index directly and throw on a short array. Checked
 * readers and writers first ask rejectParamsForHexValue, then return null, zero or the untouched
 * target instead.
 */
package com.qualcomm.qti.leaudio.auracast

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

const val INT32_BYTES_LENGTH = 4
const val INT16_BYTES_LENGTH = 2
private const val BYTES_IN_INT = 4
private const val BYTES_IN_LONG = 8

fun getUINT8(source: Byte): Int =  source.toUInt8()

fun Boolean.toByte(): Byte = if (this) 1 else 0

fun getUINT8(source: ByteArray, offset: Int): Int {
    return getUINT8(source, offset, 0)
}

/**
 * Falls back to defaultValue for a null source or an offset at or past the end; the inner return
 * leaves the whole function with the byte as 0..255.
 */
fun getUINT8(source: ByteArray?, offset: Int, defaultValue: Int): Int {
    return source?.let { array ->
        if (array.size > offset) {
            return array[offset].toUInt8()
        } else defaultValue
    } ?: defaultValue
}


/**
 * Masking drops sign extension, so byte 0xFF (-1) becomes 255.
 */
fun Byte.toUInt8(): Int {
    return toInt() and 0xff
}

fun ByteArray.toUInt8(offset: Int): Int? {
    if (offset < this.size) {
        return this[offset].toUInt8()
    } else {
        return null
    }
}

fun getUINT16(source: ByteArray, offset: Int): Int {
    return getUIntFromByteArray(source, offset, INT16_BYTES_LENGTH)
}

fun getUINT32(source: ByteArray, offset: Int): Int {
    return getUIntFromByteArray(source, offset, INT32_BYTES_LENGTH)
}

/**
 * Reads length bytes big-endian with no bounds check, so a range past the end throws. Example:
 * 0x01 0x02 gives 0x0102 = 258; with length 4, a first byte of 0x80 or more gives a negative Int.
 */
fun getUIntFromByteArray(source: ByteArray, offset: Int, length: Int): Int {
    var shift = (length - 1) * 8
    var result = 0
    for (iter in offset..offset + length - 1) {
        result = result or (source.get(iter).toUInt8() shl shift)
        shift -= 8
    }
    return result
}

fun ByteArray.toUInt16(offset: Int): Int? = getHexValueFromByteArray(this, offset, INT16_BYTES_LENGTH)

private fun getHexValueFromByteArray(source: ByteArray, offset: Int, length: Int): Int? {
    if (rejectParamsForHexValue(source, offset, length, 32)) return null
    var shift = (length - 1) * 8
    var result = 0
    for (iter in offset..offset + length - 1) {
        result = result or (source.get(iter).toUInt8() shl shift)
        shift -= 8
    }
    return result
}

private fun getLongFromByteArray(source: ByteArray, offset: Int, length: Int): Long {
    if (rejectParamsForHexValue(source, offset, length, BYTES_IN_LONG)) return 0L
    var shift = (length - 1) * 8
    var result = 0L
    for (iter in offset..offset + length - 1) {
        result = result or (source.get(iter).toUInt8().toLong() shl shift)
        shift -= 8
    }
    return result
}

/**
 * True means reject: null array, offset outside the array, negative length, length above
 * lengthMax, or a range that runs past the end. A zero length at a valid offset passes.
 */
private fun rejectParamsForHexValue(
    array: ByteArray?,
    offset: Int,
    length: Int,
    lengthMax: Int
): Boolean {
    if (array == null) return true;
    if (offset < 0 || array.size <= offset || length < 0 || lengthMax < length) return true;
    return array.size < offset + length
}

/**
 * Lowercase two-digit hex per byte, space-separated, e.g. 0x0A 0xFF gives "0a ff"; the UByteArray
 * form below uses no separator.
 */
fun ByteArray.toHex(): String = joinToString(separator = " ") { eachByte -> "%02x".format(eachByte) }
@JvmName("toHexOf")
fun toHex(bytes: ByteArray): String = bytes.toHex()
fun toHex(value: Int): String = "%02x".format(value)
fun UByteArray.toHex() = joinToString("") { it.toString(16).padStart(2, '0') }

fun ByteArray.sliceToEnd(offset: Int): ByteArray {
    if ((offset < 0) || (offset > (this.size - 1))) {
        return byteArrayOf()
    }
    return sliceArray(offset..this.size - 1)
}
/**
 * Returns up to length bytes from offset, clamped to the end. Example: size 5, offset 3, length 4
 * gives end min(6, 4) = 4, so two bytes.
 */
fun ByteArray.sliceArray(offset: Int, length: Int): ByteArray {
    if ((length <= 0) || (offset < 0) || (offset > (this.size - 1))) {
        return byteArrayOf()
    }
    val end = min(length + offset - 1, this.size - 1)
    return sliceArray(offset..end)
}

/**
 * Writes the low length bytes of sourceValue big-endian into target in place and returns the same
 * array. Example: 0x0102 with length 2 stores 0x01, then 0x02.
 */
fun putLongToByteArray(
    sourceValue: Long,
    target: ByteArray,
    targetOffset: Int,
    length: Int,
): ByteArray {
    if (rejectParamsForHexValue(target, targetOffset, length, BYTES_IN_LONG)) return target;
    var shift = (length - 1) * 8
    for (iter in 0..length - 1) {
        target[iter + targetOffset] =
            (((0xffL shl shift) and sourceValue) shr shift).toByte()
        shift -= 8
    }
    return target
}

fun putIntToByteArray(
    sourceValue: Int,
    target: ByteArray,
    targetOffset: Int,
    length: Int,
): ByteArray {
    if (rejectParamsForHexValue(target, targetOffset, length, BYTES_IN_INT)) return target;
    var shift = (length - 1) * 8
    for (iter in 0..length - 1) {
        // At shift 24 the mask is negative and shr keeps the sign, but toByte keeps only the low
        // eight bits, so the byte is still right.
        target[iter + targetOffset] =
            (((0xff shl shift) and sourceValue) shr shift).toByte()
        shift -= 8
    }
    return target
}

fun formLogMessage(
    prefix: String = "",
    data: ByteArray
): String {
    return data.joinToString(
        prefix = prefix, separator = " "
    ) { (String.format("%02X", it)) }
}

/**
 * Trims only leading and trailing whitespace, then copies the encoded bytes into a zero-filled
 * 16-byte array; they must fit in 16 bytes for arraycopy to succeed.
 */
fun removeSpacesAndPad(text: String): ByteArray {
    val byteArray =  text.trim().toByteArray()
    val resultByteArray = ByteArray(16)
    System.arraycopy(byteArray, 0, resultByteArray, 0, byteArray.size)
    return resultByteArray
}

/**
 * Lists 1-based positions of set bits, index 1 for bit 0, scanning at most 31 bits. Example: 5
 * (binary 101) gives [1, 3].
 */
fun allIndexesOfBisSync(num: Int): List<Int> {
    var index=1
    var bits=num;
    val indexList = mutableListOf<Int>()
    while ((bits != 0)
        && (index < 32)) {
        if ((bits and 1)==1) {
            indexList.add(index)
        }
        index++
        bits = bits shr 1;
    }
    return indexList
}

fun getBisSyncStateByIndex(num: Int, index: Int) : Int {
    require((index >= 1) && (index < 33))
    // Counts from bit 0, as allIndexesOfBisSync does: index 1 reads bit 0 and index 32 reads
    // bit 31.
    return (num ushr (index - 1)) and 1
}

fun getBluetoothPermissions() : Array<String> {
    return arrayOf<String>(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
}

@JvmField
val bluetoothPermissions: Array<String> = getBluetoothPermissions()

fun getBluetoothConnectPermissions() : Array<String> {
    return arrayOf<String>(BLUETOOTH_CONNECT)
}

/**
 * Bytes fold in most significant first, and any past four push the earliest out of the Int.
 * Example: 0x01 0x00 gives 256; empty gives 0.
 */
fun byteArrayToIntWithBigEndian(bytearray: ByteArray): Int {
    val size = bytearray.size
    var value = 0
    for (i in 0 until size) {
        value = (value shl 8) or (bytearray[i].toInt() and 0xFF)
    }
    return value
}

fun byteArrayToIntWithLittleEndian(bytearray: ByteArray): Int {
    val array = bytearray.reversedArray() // most significant byte first
    var value = 0
    for (byte in array) {
        value = value shl 8
        value += byte.toInt() and 0xFF
    }
    return value
}

/**
 * Reads the first four bytes in the platform's native order; fewer than four throws.
 */
fun byteArrayToInt(data: ByteArray): Int {
    val buffer = ByteBuffer.wrap(data)
    buffer.order(ByteOrder.nativeOrder())
    return buffer.getInt(0)
}

/**
 * Requires exactly 2 * size hex characters or throws IllegalStateException; each pair parses as
 * base 16 and truncates to a byte, so "ff" gives -1.
 */
fun String.decodeHex(size: Int = 16): ByteArray {
    check(length % 2 == 0 && length / 2 == size) { "Must have an even length" }

    return chunkedSequence(2)
        .map { it.toInt(16).toByte() }
        .toList().toByteArray()
}
