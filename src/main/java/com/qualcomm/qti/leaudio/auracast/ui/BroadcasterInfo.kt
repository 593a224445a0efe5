/*
 * Carries a broadcaster's name, numeric id, sync state and a map of string details as a
 * Parcelable. The parcel constructor reads the fields back in the order that writeToParcel writes
 * them, and CREATOR rebuilds instances from a parcel.
 */
package com.qualcomm.qti.leaudio.auracast.ui

import android.os.Parcel
import android.os.Parcelable

data class BroadcasterInfo(
    val name: String?,
    val id: Int,
    val syncState: String?,
    var details: Map<String, String>
) : Parcelable {

    /**
     * Reads must keep the write order exactly: name, id, syncState, then the details map.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readHashMap(ClassLoader.getSystemClassLoader()) as Map<String, String>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeString(syncState)
        parcel.writeMap(details)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BroadcasterInfo> {
        override fun createFromParcel(parcel: Parcel): BroadcasterInfo {
            return BroadcasterInfo(parcel)
        }

        override fun newArray(size: Int): Array<BroadcasterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
