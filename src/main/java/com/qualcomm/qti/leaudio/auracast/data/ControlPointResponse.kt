/*
 * Turns a raw control point response byte array into a typed result. parse reads an opcode from
 * the first byte, a two-byte status at offset 1 mapped through StatusCode.valueOf, and a length
 * byte at offset 3 that bounds the parameter bytes starting at offset 4. The opcode then picks
 * which subclass is built and which ids are pulled from those parameters. Every result keeps the
 * full input bytes and its status, and unknown opcodes or status values come back as Unexpected
 * variants instead of failing.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.HexFormatter
import com.qualcomm.qti.leaudio.auracast.sliceArray
import com.qualcomm.qti.leaudio.auracast.sliceToEnd
import com.qualcomm.qti.leaudio.auracast.toHex
import com.qualcomm.qti.leaudio.auracast.toUInt16
import com.qualcomm.qti.leaudio.auracast.toUInt8
import kotlin.math.min

/**
 * The constructor is private, so instances come only from the nested subclasses that parse builds.
 */
sealed class ControlPointResponse private constructor(
    val bytes: ByteArray,
    val statusCode: StatusCode,
) {
    /**
     * The value is nullable so that a status which could not be read can still be carried, as
     * Unexpected(null).
     */
    sealed class StatusCode(val value: Int?) {

        companion object {

            /**
             * Each singleton is matched by its own value, so a raw 0x04 returns SourceOutOfSync.
             * Any other number, or null, becomes a new Unexpected holding it.
             */
            fun valueOf(value: Int?) = when (value) {
                Success.value -> Success
                InvalidParameter.value -> InvalidParameter
                OperationNotAllowed.value -> OperationNotAllowed
                OperationHasFailed.value -> OperationHasFailed
                SourceOutOfSync.value -> SourceOutOfSync
                InvalidSourceId.value -> InvalidSourceId
                else -> Unexpected(value)
            }
        }

        object Success : StatusCode(0x00)

        object InvalidParameter : StatusCode(0x01)

        object OperationNotAllowed : StatusCode(0x02)

        object OperationHasFailed : StatusCode(0x03)

        object SourceOutOfSync : StatusCode(0x04)

        object InvalidSourceId : StatusCode(0x05)

        /**
         * This is a class rather than an object so that each unknown value keeps its raw number.
         */
        class Unexpected(value: Int?) : StatusCode(value)

        /**
         * Prints the subclass name with the raw value, for example Success(0) or Unexpected(9).
         */
        override fun toString(): String {
            return "${this.javaClass.simpleName}($value)"
        }
    }

    /**
     * Fallback for opcodes with no dedicated subclass; it keeps the raw opcode so that logs show
     * what arrived.
     */
    class Unexpected(bytes: ByteArray, val opCode: Byte?, statusCode: StatusCode) :
        ControlPointResponse(bytes, statusCode) {

        override fun toString(): String {
            return "Unexpected(opCode=$opCode, status=$statusCode, bytes=${HexFormatter(bytes)})"
        }
    }

    class SetBroadcastCode(
        bytes: ByteArray,
        statusCode: StatusCode,
        val sourceId: Int,
    ) : ControlPointResponse(bytes, statusCode) {

        override fun toString(): String {
            return "SetBroadcastCode(status=$statusCode, sourceId=$sourceId, bytes=${HexFormatter(bytes)})"
        }
    }

    class RemoveSource(
        bytes: ByteArray,
        statusCode: StatusCode,
        val sourceId: Int,
    ) : ControlPointResponse(bytes, statusCode) {

        override fun toString(): String {
            return "RemoveSource(status=$statusCode, sourceId=$sourceId, bytes=${HexFormatter(bytes)})"
        }
    }

    /**
     * Carries only the broadcast id, as a hex string of the parameter bytes taken in reverse
     * order.
     */
    class AddSource(
        bytes: ByteArray,
        statusCode: StatusCode,
        val broadcastId: String,
    ) : ControlPointResponse(bytes, statusCode) {

        override fun toString(): String {
            return "AddSource(status=$statusCode, broadcastId=$broadcastId, bytes=${HexFormatter(bytes)})"
        }
    }

    class ModifySource(
        bytes: ByteArray,
        statusCode: StatusCode,
        val sourceId: Int,
        val broadcastId: String
    ) : ControlPointResponse(bytes, statusCode) {

        override fun toString(): String {
            return "ModifySource(status=$statusCode, sourceId=$sourceId, broadcastId=$broadcastId, bytes=${HexFormatter(bytes)})"
        }
    }

    companion object {
        /**
         * The byte layout is the opcode at 0, a two-byte status at 1 and 2, the parameter length
         * at 3 and the parameters from 4.
         */
        private const val OPCODE_OFFSET = 0
        private const val STATUS_CODE_OFFSET = 1
        private const val LENGTH_OFFSET = 3
        private const val PARAMETERS_OFFSET = 4
        private const val SOURCE_ID_DEFAULT = -1

        /**
         * Parses a response laid out as opcode, status code, parameter length and parameters.
         */
        fun parse(bytes: ByteArray): ControlPointResponse? {
            // An empty array has no opcode, so there is nothing to classify and null is returned.
            if (bytes.isEmpty()) {
                return null
            }

            val opCode = if (bytes.isNotEmpty()) {
                bytes[OPCODE_OFFSET]
            } else {
                null
            }
            val statusCode = StatusCode.valueOf(
                bytes.toUInt16(
                    STATUS_CODE_OFFSET
                )
            )
            if (opCode == null) {
                return Unexpected(bytes, null, statusCode)
            }
            val length = bytes.toUInt8(LENGTH_OFFSET)
            // Without a readable length byte, all bytes from offset 4 are used. Otherwise the
            // bound passed to sliceArray is the declared length capped at the input's last index,
            // so a 6-byte input declaring length 10 gives a bound of 5.
            val parameterizedFields =
                if (length == null) bytes.sliceToEnd(
                    PARAMETERS_OFFSET
                )
                else bytes.sliceArray(
                    PARAMETERS_OFFSET,
                    min(bytes.size - 1, length)
                )
            // Only four opcodes get their own subclass, and each reads its ids from the parameter
            // bytes rather than from the whole input.
            return when (opCode) {
                Commands.ADD_SOURCE -> {
                    // The three bytes are reversed before hex encoding, so the last received byte
                    // leads the string.
                    val broadcastId = parameterizedFields.sliceArray(0, 3).reversedArray()
                    AddSource(bytes, statusCode, broadcastId.toHex())
                }

                Commands.MODIFY_SOURCE -> {
                    // -1 marks a missing source id and can't be mistaken for an unsigned byte. The
                    // broadcast id follows the source id.
                    val sourceId = parameterizedFields.toUInt8(0) ?: SOURCE_ID_DEFAULT
                    val broadcastId = parameterizedFields.sliceArray(1, 3).reversedArray()
                    ModifySource(bytes, statusCode, sourceId, broadcastId.toHex())
                }

                Commands.BROADCAST_SOURCE_CODE -> {
                    val sourceId = parameterizedFields.toUInt8(0) ?: SOURCE_ID_DEFAULT
                    SetBroadcastCode(bytes, statusCode, sourceId)
                }

                Commands.REMOVE_SOURCE -> {
                    val sourceId = parameterizedFields.toUInt8(0) ?: SOURCE_ID_DEFAULT
                    RemoveSource(bytes, statusCode, sourceId)
                }

                else -> Unexpected(bytes, opCode, statusCode)
            }
        }
    }
}
