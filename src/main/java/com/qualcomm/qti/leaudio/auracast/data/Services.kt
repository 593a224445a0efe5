/*
 * Gathers the GATT UUIDs the app works with, grouping each service's characteristic UUIDs in a
 * nested characteristics object, and builds one Description for the GATT client. The Description
 * pairs one characteristic, the GBSS receiver state, with a set of notifications: battery level
 * and four GBSS characteristics. Only some of the declared UUIDs appear in that Description. The
 * standard services use the Bluetooth base UUID form 0000xxxx-0000-1000-8000-00805f9b34fb, while
 * GBSS and its characteristics use full 128-bit UUIDs.
 */
package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattClient.Description

import java.util.UUID

object Services {
    /**
     * Built once when Services is first initialised; notifications go into a Set, so repeated
     * entries would collapse into one.
     */
    val description = Description(
        Description.Characteristic(
            GBSS.uuid,
            GBSS.characteristics.GbssReceiverState.uuid
        ),
        setOf(
            Description.Notification(Battery.uuid, Battery.characteristics.BatteryLevel.uuid, false),
            Description.Notification(
                GBSS.uuid, GBSS.characteristics.GbssReceiverState.uuid
            ),
            Description.Notification(
                GBSS.uuid, GBSS.characteristics.GbssReport.uuid
            ),
            Description.Notification(
                GBSS.uuid, GBSS.characteristics.GbssControlPoint.uuid
            ),
            Description.Notification(
                GBSS.uuid, GBSS.characteristics.GbssVolumeState.uuid
            )
        ),
    )

    /**
     * Each nested object extends GattUuid around a fixed UUID, so it can be referenced by name and
     * passed where a GattUuid is expected.
     */
    object DeviceInfo : GattUuid(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")) {
        object characteristics {
            object FirmwareRevision : GattUuid(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"))
        }
    }

    object Battery : GattUuid(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")) {
        object characteristics {
            object BatteryLevel : GattUuid(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"))
        }
    }

    object BASS : GattUuid(UUID.fromString("0000184f-0000-1000-8000-00805f9b34fb")) {
        object characteristics {
            object BassControlPoint : GattUuid(UUID.fromString("00002bc7-0000-1000-8000-00805f9b34fb"))
            object BassReceiveState : GattUuid(UUID.fromString("00002bc8-0000-1000-8000-00805f9b34fb"))
        }
    }

    object GBSS : GattUuid(UUID.fromString("baebd52b-d02d-4c9c-81b5-a6c0f7428eed")) {
        object characteristics {
            object GbssControlPoint : GattUuid(UUID.fromString("d3784627-ec77-4043-bcb5-b94267f760fe"))
            object GbssReport : GattUuid(UUID.fromString("aee4ce2a-6fe0-4da3-b34c-5fcb8e592109"))
            object GbssReceiverState : GattUuid(UUID.fromString("b3bb9061-0e62-48d5-95b8-4c9c1c742837"))
            object GbssVolumeState : GattUuid(UUID.fromString("d8b16735-0f41-4fed-9549-ee28c05f4f60"))
            /**
             * Neither volume control nor volume flags is among the notifications in description.
             */
            object GbssVolumeControl : GattUuid(UUID.fromString("2860b64e-0eae-45c7-b7b7-f49cc6258cc9"))
            object GbssVolumeFlags : GattUuid(UUID.fromString("bcdd68d9-1904-4081-a4f4-1c747188383a"))
        }
    }
}
