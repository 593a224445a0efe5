/*
 * Lets DataStore keep a PersistedBroadcasterSet as protobuf bytes. An empty store yields the
 * default instance. Bytes that fail to parse are rethrown as CorruptionException, the exception
 * DataStore treats as corrupt data, instead of InvalidProtocolBufferException.
 */
package com.qualcomm.qti.leaudio.auracast.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.qualcomm.qti.leaudio.auracast.PersistedBroadcasterSet
import java.io.InputStream
import java.io.OutputStream

object PersistedBroadcasterSetSerializer : Serializer<PersistedBroadcasterSet> {
    override val defaultValue: PersistedBroadcasterSet = PersistedBroadcasterSet.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PersistedBroadcasterSet {
        try {
            return PersistedBroadcasterSet.parseFrom(input)
        } catch (ex: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", ex)
        }
    }

    override suspend fun writeTo(t: PersistedBroadcasterSet, output: OutputStream) = t.writeTo(output)
}
