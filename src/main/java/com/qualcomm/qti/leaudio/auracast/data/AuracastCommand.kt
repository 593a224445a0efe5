/*
 * Defines the commands that drive a broadcast assistant through AuracastCommandHandler, each run
 * by calling execute and answered with Ack or Error. A command checks its precondition against the
 * current BassState snapshot, stops the broadcaster scan, then issues handler requests. The longer
 * commands emit a pending state on an event flow and wait until bassNotifications shows it. They
 * then send the request from onSubscription, so the receiver's reply is collected and cannot slip
 * past. Each wait is bounded by RESPONSE_TIMEOUT, and a timeout on the final wait still ends in
 * Ack.
 */
package com.qualcomm.qti.leaudio.auracast.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Each implementation takes its handler and flows at construction, so execute needs no arguments;
 * Ack wraps the command instance that produced it.
 */
sealed interface AuracastCommand {
    suspend fun execute(): AuracastCommandResponse

    class StartScan(
        private val commandHandler: AuracastCommandHandler, private val scanPeriod: Int
    ) : AuracastCommand {
        override suspend fun execute(): AuracastCommandResponse {

            // No response
            commandHandler.startBroadcasterScan(scanPeriod = scanPeriod)

            // Ack only means the scan request was handed to the handler, since nothing is awaited.
            return AuracastCommandResponse.Ack(this)
        }
    }

    class StopScan(
        private val commandHandler: AuracastCommandHandler
    ) : AuracastCommand {
        override suspend fun execute(): AuracastCommandResponse {

            // No response
            commandHandler.stopBroadcasterScan()

            // As with StartScan, Ack is returned without waiting for the scan to stop.
            return AuracastCommandResponse.Ack(this)
        }
    }

    class AddAndStartBroadcaster(
        val commandHandler: AuracastCommandHandler,
        val bassNotifications: StateFlow<BassState>,
        private val bassNotificationEvents: MutableSharedFlow<CastDeviceRepoImpl.BassNotificationEvent>,
        private val scanNotifications: StateFlow<List<Broadcast>>,
        private val scanNotificationEvents: MutableSharedFlow<CastDeviceRepoImpl.ScanNotificationEvent>,
        val broadcast: Broadcast,
        private val maxBassSlots: Int


    ) : AuracastCommand {
        /**
         * Frees BASS slots if needed, adds the source, marks it syncing, then requests PA sync on
         * subgroup 0 and waits for it. Audio is not started here.
         */
        override suspend fun execute(): AuracastCommandResponse {
            val targetId = broadcast.broadcastId
            // A single snapshot drives the duplicate check and the eviction choice below; later
            // BASS updates are not consulted for them.
            val snapshotMap = bassNotifications.value.map

            // Fast exit if already added
            if (snapshotMap.containsKey(targetId)) {
                // An already present source gives Error, not Ack, so a caller cannot tell a
                // duplicate from a failure.
                return AuracastCommandResponse.Error()
            }

            commandHandler.stopBroadcasterScan()
            if (snapshotMap.keys.size >= maxBassSlots) {
                val numberToRemove =
                    (snapshotMap.keys.size - (maxBassSlots - 1)).coerceAtLeast(minimumValue = 1)
                val broadcasters = snapshotMap.values
                // Eviction order: sources not synced to PA first, then synced ones with no playing
                // subgroup, then synced ones whose subgroups are all playing. A synced source with
                // only some subgroups playing is never a candidate.
                val candidates = broadcasters.filter { it.syncState.paSyncState != PASyncState.SYNCED_TO_PA } + broadcasters.filter { it.syncState.paSyncState == PASyncState.SYNCED_TO_PA }
                    .filter { item ->
                        item.subgroups.none { subgroup ->
                            subgroup.isPlaying
                        }
                    } + broadcasters.filter { it.syncState.paSyncState == PASyncState.SYNCED_TO_PA }
                    .filter { item ->
                        item.subgroups.all { subgroup ->
                            subgroup.isPlaying
                        }
                    }

                // take stops at the list's end, so fewer than numberToRemove sources are removed
                // when there are not enough candidates.
                for (broadcaster in candidates.take(numberToRemove)) {

                    // A synced source first gets PA sync turned off (subgroupIndex -1) before its
                    // removal is requested; neither request is awaited.
                    if (broadcaster.syncState.paSyncState == PASyncState.SYNCED_TO_PA) {
                        Timber.i("Queue remove BIS_Sync: for %s", broadcaster.broadcastId)
                        commandHandler.modifyBroadcasterSource(
                            broadcaster, false, -1
                        )
                    }

                    commandHandler.removeBroadcasterSource(broadcaster)

                }
            }

            // Runs after eviction and before the add, and reads the live flow rather than the
            // snapshot.
            stopPlayingSources(bassNotifications, commandHandler)

            // If the target is in the scan results, it is re-emitted as NotAdded with adding =
            // true to show a pending add. If it is absent, this step is skipped and the add still
            // goes ahead.
            scanNotifications.value.firstOrNull { it.broadcastId == targetId }
                ?.let { scanNotification ->
                    val item = Broadcast.NotAdded(
                        broadcastIdBytes = scanNotification.broadcastIdBytes,
                        sourceAddressType = scanNotification.sourceAddressType,
                        sourceAddress = scanNotification.sourceAddress,
                        sourceAdvSid = scanNotification.sourceAdvSid,
                        subgroups = scanNotification.subgroups,
                        adding = true
                    )

                    scanNotificationEvents.emit(CastDeviceRepoImpl.ScanNotificationEvent.Update(item))
                }

            // 1. Wait for the source to appear in the BASS notifications
            val bassAdded = withTimeoutOrNull(RESPONSE_TIMEOUT) {
                // Requesting the add from onSubscription means the collector is already listening
                // when the receiver answers. Calling it before first could miss a fast update.
                bassNotifications.onSubscription {
                    Timber.i("On Sub")
                    commandHandler.addBroadcasterSource(broadcast)
                }.first { snapshot ->
                    snapshot.map.containsKey(targetId)
                }.map[targetId]
            } ?: return AuracastCommandResponse.Error()

            // Republishes the receiver's entry unchanged except for syncing = true, marking a sync
            // request as in flight.
            bassNotificationEvents.emit(
                CastDeviceRepoImpl.BassNotificationEvent.Update(
                    Broadcast.Added(
                        broadcastIdBytes = bassAdded.broadcastIdBytes,
                        sourceAddressType = bassAdded.sourceAddressType,
                        sourceAddress = bassAdded.sourceAddress,
                        sourceAdvSid = bassAdded.sourceAdvSid,
                        subgroups = bassAdded.subgroups,
                        syncState = BroadcastSyncState(
                            sourceID = bassAdded.syncState.sourceID,
                            paSyncState = bassAdded.syncState.paSyncState,
                            bigEncryption = bassAdded.syncState.bigEncryption,
                            badCode = bassAdded.syncState.badCode,
                            syncing = true
                        ),
                        indexNumber = bassAdded.indexNumber
                    )
                )
            )
            // The sync request goes out only once this pending state is applied. Applied after the
            // receiver's answer, it would hide that answer.
            withTimeoutOrNull(RESPONSE_TIMEOUT) { bassNotifications.first { it.map[targetId]?.syncState?.syncing == true } }

            // 2. Wait for PA_Sync (Periodic Advertisement Synced)
            withTimeoutOrNull(RESPONSE_TIMEOUT) {
                // This wait's result is ignored; a timeout still falls through to Ack.
                Timber.i("Queue set PA_Sync: for %s", targetId)
                bassNotifications.onSubscription {
                    commandHandler.modifyBroadcasterSource(
                        broadcaster = bassAdded,
                        paSync = true,
                        subgroupIndex = 0,
                    )
                }.first { snapshot ->
                    val bis = snapshot.map[targetId]
                    (bis?.syncState?.paSyncState == PASyncState.SYNCED_TO_PA) && bis.subgroups.none { subgroup ->
                        subgroup.isPlaying
                    }
                }

            }

            return AuracastCommandResponse.Ack(this)
        }
    }

    class StartBroadcaster(
        val commandHandler: AuracastCommandHandler,
        val bassNotifications: StateFlow<BassState>,
        private val bassNotificationEvents: MutableSharedFlow<CastDeviceRepoImpl.BassNotificationEvent>,
        val broadcastId: String,
        val subgroupIndex: Int = 0
    ) : AuracastCommand {
        /**
         * Starts audio on a source already in BASS. It is refused if the source is absent or any
         * subgroup is already playing.
         */
        override suspend fun execute(): AuracastCommandResponse {

            val added = bassNotifications.value.map[broadcastId] ?: return AuracastCommandResponse.Error()

            if (added.subgroups.any { it.isPlaying }) {
                return AuracastCommandResponse.Error()
            }

            commandHandler.stopBroadcasterScan()

            // Stopping other playing sources comes before the sync request. The target itself is
            // not playing here, because of the check above.
            stopPlayingSources(bassNotifications, commandHandler)

            bassNotificationEvents.emit(
                CastDeviceRepoImpl.BassNotificationEvent.Update(
                    Broadcast.Added(
                        broadcastIdBytes = added.broadcastIdBytes,
                        sourceAddressType = added.sourceAddressType,
                        sourceAddress = added.sourceAddress,
                        sourceAdvSid = added.sourceAdvSid,
                        subgroups = added.subgroups,
                        syncState = BroadcastSyncState(
                            sourceID = added.syncState.sourceID,
                            paSyncState = added.syncState.paSyncState,
                            bigEncryption = added.syncState.bigEncryption,
                            badCode = added.syncState.badCode,
                            syncing = true
                        ),
                        indexNumber = added.indexNumber
                    )
                )

            )
            // The sync request goes out only once this pending state is applied. Applied after the
            // receiver's answer, it would hide that answer.
            withTimeoutOrNull(RESPONSE_TIMEOUT) { bassNotifications.first { it.map[broadcastId]?.syncState?.syncing == true } }

            withTimeoutOrNull(RESPONSE_TIMEOUT) {
                bassNotifications.onSubscription {
                    // Uses the snapshot taken at the start (added), not a refreshed entry, and the
                    // subgroupIndex given at construction (default 0).
                    commandHandler.modifyBroadcasterSource(
                        broadcaster = added,
                        paSync = true,
                        subgroupIndex = subgroupIndex,
                    )
                }.first { snapshot ->
                    val bis = snapshot.map[broadcastId]
                    (bis?.syncState?.paSyncState == PASyncState.SYNCED_TO_PA) && bis.subgroups.any { subgroup ->
                        subgroup.isPlaying
                    }
                }
            }

            // Ack regardless of whether the playing state was seen before the timeout.
            return AuracastCommandResponse.Ack(this)
        }
    }

    class StopBroadcaster(
        val commandHandler: AuracastCommandHandler,
        val bassNotifications: StateFlow<BassState>,
        val broadcastId: String
    ) :
        AuracastCommand {
        override suspend fun execute(): AuracastCommandResponse {

            val added = bassNotifications.value.map[broadcastId] ?: return AuracastCommandResponse.Error()

            // Only a source synced to PA can be stopped; any other state gives Error without
            // contacting the receiver.
            if (added.syncState.paSyncState != PASyncState.SYNCED_TO_PA) {
                return AuracastCommandResponse.Error()
            }

            commandHandler.stopBroadcasterScan()
            Timber.i("Queue remove PA_Sync: for %s", broadcastId)

            withTimeoutOrNull(RESPONSE_TIMEOUT) {
                bassNotifications.onSubscription {
                    // Same request as the eviction path: PA sync off with subgroupIndex -1. Here,
                    // though, the reply is awaited until NOT_SYNC_TO_PA with nothing playing.
                    commandHandler.modifyBroadcasterSource(
                        broadcaster = added,
                        paSync = false,
                        subgroupIndex = -1
                    )
                }.first { snapshot ->
                    val bis = snapshot.map[broadcastId]
                    (bis?.syncState?.paSyncState == PASyncState.NOT_SYNC_TO_PA) && bis.subgroups.none { subgroup ->
                        subgroup.isPlaying
                    }

                }
            }

            // Ack is returned even if the unsynced state was not observed within RESPONSE_TIMEOUT.
            return AuracastCommandResponse.Ack(this)
        }
    }

    class RemoveBroadcaster(
        private val commandHandler: AuracastCommandHandler,
        private val broadcaster: Broadcast.Added
    ) : AuracastCommand {
        override suspend fun execute(): AuracastCommandResponse {

            // Checks the Broadcast.Added passed in, not the live flow, so a stale object can pass
            // or fail this check. A synced source must be stopped first, unlike eviction, which
            // unsyncs it itself.
            if (broadcaster.syncState.paSyncState == PASyncState.SYNCED_TO_PA) {
                return AuracastCommandResponse.Error()
            }

            commandHandler.stopBroadcasterScan()
            // Removal is fire and forget; the BASS list is not watched for the entry to disappear.
            commandHandler.removeBroadcasterSource(broadcaster)

            return AuracastCommandResponse.Ack(this)
        }
    }

    class SetBroadcasterCode(
        private val commandHandler: AuracastCommandHandler,
        private val broadcaster: Broadcast.Added,
        private val code: String
    ) : AuracastCommand {
        override suspend fun execute(): AuracastCommandResponse {

            // The code is sent only for a source synced to PA, judged from the Broadcast.Added
            // passed in.
            if (broadcaster.syncState.paSyncState != PASyncState.SYNCED_TO_PA) {
                return AuracastCommandResponse.Error()
            }

            commandHandler.stopBroadcasterScan()
            // No wait follows, so Ack means only that the code was handed to the handler.
            commandHandler.setBroadcasterCode(broadcaster, code)

            return AuracastCommandResponse.Ack(this)
        }
    }
}
