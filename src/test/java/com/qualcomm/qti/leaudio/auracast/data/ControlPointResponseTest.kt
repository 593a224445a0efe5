/*
 * Checks how ControlPointResponse.parse turns raw control point bytes into typed responses. The
 * opcode picks the subtype, and the next two bytes are read big-endian as the status. The
 * broadcast id bytes arrive reversed and are turned into the app's space-separated form.
 */
package com.qualcomm.qti.leaudio.auracast.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ControlPointResponseTest {

    @Test
    fun addSourceResponseGivesTheBroadcastIdAsTheAppKeysIt() {
        // opcode, status (big-endian), parameter length, broadcast id as received (reversed)
        val response = ControlPointResponse.parse(byteArrayOf(0x02, 0x00, 0x00, 0x03, 0x33, 0x22, 0x11))

        assertTrue(response is ControlPointResponse.AddSource)
        assertEquals(ControlPointResponse.StatusCode.Success, response!!.statusCode)
        assertEquals("11 22 33", (response as ControlPointResponse.AddSource).broadcastId)
    }

    @Test
    fun modifySourceResponseGivesTheSourceIdAndThenTheBroadcastId() {
        // After opcode, status and length, source id 2 comes first; the reversed bytes 33 22 11
        // follow and are read back as "11 22 33".
        val response = ControlPointResponse.parse(byteArrayOf(0x03, 0x00, 0x00, 0x04, 0x02, 0x33, 0x22, 0x11))

        response as ControlPointResponse.ModifySource
        assertEquals(2, response.sourceId)
        assertEquals("11 22 33", response.broadcastId)
    }

    @Test
    fun errorStatusAndSourceIdOfRemoveSource() {
        // Status bytes 00 05 read big-endian give 5, which is InvalidSourceId; the last byte is
        // the source id 7.
        val response = ControlPointResponse.parse(byteArrayOf(0x05, 0x00, 0x05, 0x01, 0x07))

        assertEquals(ControlPointResponse.StatusCode.InvalidSourceId, response!!.statusCode)
        assertEquals(7, (response as ControlPointResponse.RemoveSource).sourceId)
    }

    @Test
    fun emptyOrUnknownResponses() {
        // Empty input gives null, but an unknown opcode 0x09 still gives an Unexpected response,
        // with status bytes 00 77 read as 0x77.
        assertNull(ControlPointResponse.parse(byteArrayOf()))
        val unknown = ControlPointResponse.parse(byteArrayOf(0x09, 0x00, 0x77))
        assertTrue(unknown is ControlPointResponse.Unexpected)
        assertEquals(0x77, unknown!!.statusCode.value)
    }
}
