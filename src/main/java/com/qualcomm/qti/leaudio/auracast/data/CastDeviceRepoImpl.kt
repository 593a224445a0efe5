package com.qualcomm.qti.leaudio.auracast.data

import com.qualcomm.qti.leaudio.auracast.HexFormatter
import com.qualcomm.qti.leaudio.auracast.MAX_BASS_SLOTS
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.ConnectionState
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GATT_DEFAULT_TIMEOUT_MS
import com.qualcomm.qti.leaudio.auracast.data.bluetooth.GattResponse
import com.qualcomm.qti.leaudio.auracast.di.BluetoothScope
import com.qualcomm.qti.leaudio.auracast.toHex
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Implementation of [CastDeviceRepo].
 *
 * Uses the GBSS service to scan for broadcasts and its receiver state
 * characteristics (BASS receive states) to add/remove broadcast audio
 * sources on the connected device. Commands are submitted through an
 * [AuracastCommandQueue].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CastDeviceRepoImpl @Inject constructor(
    internal val bluetoothRepo: BluetoothRepo,
    private val auracastCommandHandler: AuracastCommandHandler,
    private val settingsRepository: SettingsRepository,
    @BluetoothScope private val scope: CoroutineScope,
) : CastDeviceRepo {

    /**
     * Keyed by broadcast ID. `broadcasts` holds the current scan list, and previouslyDiscoveredBroadcasts
     * what the scan found since the last clear (see [ScanNotificationBroadcastsCollector]).
     */
    internal val broadcasts = mutableMapOf<String, Broadcast>()
    internal val previouslyDiscoveredBroadcasts = mutableMapOf<String, Broadcast>()
    private val broadcastNameWithId = mutableMapOf<String, String>()

    internal var notificationIndex = 0

    /**
     * Guards reading the BASS receive states in [checkSyncedSources].
     */
    private val notificationMutex = Mutex()
    internal val commandQueue: AuracastCommandQueue = AuracastCommandQueueImpl()

    /**
     * THIRTY applies until the setting first emits.
     */
    private val scanPeriod = settingsRepository.scanPeriod.stateIn(scope, SharingStarted.Eagerly, ScanPeriod.THIRTY)

    /**
     * Maximum number of BASS source slots passed to commands, depending on
     * whether a single BASS characteristic is used.
     */
    private val maxBassSlot = settingsRepository.singleBassCharEnabled
        .map { singleBassChar -> if (singleBassChar) 1 else MAX_BASS_SLOTS }
        .stateIn(scope, SharingStarted.Eagerly, 1)

    /**
     * Whether a broadcast scan was running when a source command was submitted,
     * so that scanning can be restarted once the command has been answered.
     */
    private val wasScanning = AtomicBoolean(false)

    // Auto broadcast scans
    private var autoScanJob: Job? = null
    private var autoRefreshScanJob: Job? = null

    /**
     * Returns null for IDs never seen in a parsed SOURCE_FOUND report.
     */
    override fun getBroadcastNameById(bId: String): String? = broadcastNameWithId[bId]
    /**
     * flatMapLatest rebuilds the pipeline on every connection state change. When getNotifications
     * returns null, the inner flow is empty; when not connected the scan reads as STOPPED.
     */
    override val scanState: StateFlow<GScanState> =
        bluetoothRepo.connectionState
            .flatMapLatest { state -> flow { ConnectionStateScanFlatMap(this@CastDeviceRepoImpl)(this, state) } }
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = GScanState(GScanningStatus.STOPPED, null),
            )
    override val bassNotifications: StateFlow<BassState> =
        bluetoothRepo.connectionState
            .flatMapLatest { buildBassNotificationFlow() }
            .map { BassState(state = it) }
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = BassState(mapOf()),
            )
    /**
     * With replay 0, events sent while nothing collects are dropped. DROP_OLDEST with one buffer
     * slot means tryEmit never fails or suspends.
     */
    internal val scanNotificationEvents =
        MutableSharedFlow<ScanNotificationEvent>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * This flow has no buffer, so emit suspends until every current subscriber has taken the
     * event.
     */
    private val bassNotificationEvents =
        MutableSharedFlow<BassNotificationEvent>()
    override val scanNotifications: StateFlow<List<Broadcast>> =
        bluetoothRepo.connectionState
            .flatMapLatest { buildScanNotificationFlow(scanNotificationEvents) }
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = emptyList(),
            )

    /**
     * Emits, on each BASS state, the first source that needs a (new) broadcast code.
     */
    override val broadcastCodeEvents: SharedFlow<Pair<String, BigEncryption>> =
        flow { BassStateTransform(bassNotifications)(this) }
            .shareIn(scope, started = SharingStarted.WhileSubscribed(5000L))

    override var clearScanResultsWithoutAck: Boolean = false
        private set

    /**
     * Starts the command queue and, once a command has been answered, restarts
     * scanning if a scan was running before the command was submitted.
     */
    init {
        scope.launch {
            withContext(Dispatchers.IO) {
                commandQueue.run()
            }
        }

        // Scan acks are excluded so that the StopScan/StartScan pair submitted by
        // startBroadcastScan does not itself trigger another restart.
        CommandResponseFilterFlow(commandQueue.responseFlow)
            .onEach {
                // Restarts only if a scan was running when the command was submitted and it is not
                // running now.
                if (wasScanning.get() && scanState.value.status != GScanningStatus.STARTED) {
                    startBroadcastScan()
                }
            }.launchIn(scope)

        // Restart the auto-scan jobs whenever either auto-scan setting changes.
        merge(settingsRepository.autoScanEnabled, settingsRepository.autoRefreshScanEnabled)
            .onEach {
                startAutoBroadcastScan()
            }.launchIn(scope)

        // When the scan times out, ask for the stale scan results to be cleared.
        scanState.onEach { state ->
            if (state.status == GScanningStatus.STOPPED &&
                state.result == GBroadcastScanResult.TIMEOUT
            ) {
                // Removes results not synced to a PA. It is delivered only while scanNotifications
                // is being collected.
                scanNotificationEvents.tryEmit(ScanNotificationEvent.ClearStaleResults)
            }
        }.launchIn(scope)
    }

    override suspend fun checkSyncedSources(): String? {
        notificationMutex.withLock {
            bassNotifications.value.state.forEach { (_, notification) ->
                when (notification.syncState.paSyncState) {
                    // A non-local return out of forEach. withLock still releases the mutex on the
                    // way out. The first synced source in map order wins.
                    PASyncState.SYNCED_TO_PA -> return notification.broadcastId
                    else -> {}
                }
            }
        }

        return null
    }

    override fun clearBroadcastInfo() {
        scanNotificationEvents.tryEmit(
            ScanNotificationEvent.Clear,
        )
    }

    override fun startAutoBroadcastScan() {
        // Both jobs are cancelled first so that repeated calls never leave two collectors running.
        cancelScanJobs()

        // Auto-scan: follow the connection state while enabled.
        autoScanJob =
            scope.launch {
                // The setting is read once. A later change restarts this job through the merge in
                // init.
                if (!settingsRepository.autoScanEnabled.first()) {
                    return@launch
                }

                // Every connection state emission starts or stops the scan.
                bluetoothRepo.connectionState.collect { connState ->
                    val ready = connState is ConnectionState.Connected
                    if (ready) {
                        startBroadcastScan()
                    } else {
                        // On disconnect this submits nothing, because stopBroadcastScan returns
                        // false when not connected.
                        stopBroadcastScan()
                    }
                }
            }

        // Auto-refresh: monitor the scan state and restart timed out scans.
        autoRefreshScanJob =
            scope.launch {
                if (!settingsRepository.autoRefreshScanEnabled.first()) {
                    return@launch
                }

                // A StateFlow hands the current value to a new collector first. Skipping it keeps
                // a timeout that was already reported from restarting the scan the moment the job
                // starts; a timed-out scan reported later is restarted.
                scanState.collect(ScanStatusCollector(scanState.value, this@CastDeviceRepoImpl))
            }
    }

    override fun stopAutoBroadcastScan() {
        cancelScanJobs()
        stopBroadcastScan()
    }

    override fun startBroadcastScan(): Boolean {
        if (bluetoothRepo.connectionState.value !is ConnectionState.Connected) return false
        // Submitting StopScan first queues the pair in the order stop then start, so a running
        // scan is restarted with the current scan period.
        stopBroadcastScan()
        commandQueue.submit(
            AuracastCommand.StartScan(
                auracastCommandHandler,
                scanPeriod.value.seconds,
            ),
        )
        return true
    }

    override fun stopBroadcastScan(): Boolean {
        if (bluetoothRepo.connectionState.value !is ConnectionState.Connected) return false
        commandQueue.submit(AuracastCommand.StopScan(auracastCommandHandler))
        return true
    }

    override fun addAndStartBroadcasterSource(broadcast: Broadcast): Boolean {
        if (bluetoothRepo.connectionState.value !is ConnectionState.Connected) return false
        // A busy queue rejects the request instead of queueing it. setBroadcasterCode has no such
        // check.
        if (commandQueue.isBusy) return false
        // Recorded before submitting so the response handler in init can decide whether to restart
        // the scan.
        wasScanning.set(scanState.value.status == GScanningStatus.STARTED)
        commandQueue.submit(
            AuracastCommand.AddAndStartBroadcaster(
                commandHandler = auracastCommandHandler,
                bassNotifications = bassNotifications,
                bassNotificationEvents = bassNotificationEvents,
                scanNotifications = scanNotifications,
                scanNotificationEvents = scanNotificationEvents,
                broadcast = broadcast,
                maxBassSlots = maxBassSlot.value,
            ),
        )
        return true
    }

    override fun removeBroadcasterSource(broadcastId: String): Boolean {
        if (bluetoothRepo.connectionState.value !is ConnectionState.Connected) return false
        if (commandQueue.isBusy) return false
        wasScanning.set(scanState.value.status == GScanningStatus.STARTED)
        // Returns false when the ID is not among the current BASS sources. wasScanning is still
        // updated in that case.
        return bassNotifications.value.state[broadcastId]
            ?.let {
                commandQueue.submit(AuracastCommand.RemoveBroadcaster(auracastCommandHandler, it))
                true
            } ?: false
    }

    override fun startBroadcasterSource(
        broadcastId: String,
        subgroupIndex: Int,
    ): Boolean {
        if (bluetoothRepo.connectionState.value !is ConnectionState.Connected) return false
        if (commandQueue.isBusy) return false
        wasScanning.set(scanState.value.status == GScanningStatus.STARTED)
        commandQueue.submit(
            AuracastCommand.StartBroadcaster(
                commandHandler = auracastCommandHandler,
                bassNotifications = bassNotifications,
                bassNotificationEvents = bassNotificationEvents,
                broadcastId = broadcastId,
                subgroupIndex = subgroupIndex,
            ),
        )
        return true
    }

    override fun stopBroadcasterSource(broadcastId: String): Boolean {
        if (bluetoothRepo.connectionState.value !is ConnectionState.Connected) return false
        if (commandQueue.isBusy) return false
        wasScanning.set(scanState.value.status == GScanningStatus.STARTED)
        commandQueue.submit(
            AuracastCommand.StopBroadcaster(
                auracastCommandHandler,
                bassNotifications,
                broadcastId,
            ),
        )

        return true
    }

    override fun setBroadcasterCode(
        broadcast: Broadcast.Added,
        code: String,
    ): Boolean {
        if (bluetoothRepo.connectionState.value !is ConnectionState.Connected) return false
        wasScanning.set(scanState.value.status == GScanningStatus.STARTED)
        commandQueue.submit(
            AuracastCommand.SetBroadcasterCode(
                auracastCommandHandler,
                broadcast,
                code,
            ),
        )
        return true
    }

    /**
     * Deserializes a GBSS receiver state (BASS Broadcast Receive State) value
     * into a [Broadcast.Added].
     * @return the broadcast notification, or null if the data is empty or malformed
     */
    internal fun deserializeBassNotification(data: ByteArray): Broadcast.Added? {
        if (data.isEmpty()) return null
        Timber.i("Parse BASS receive states: %s", HexFormatter(data))
        return try {
            val sId = data[0]
            val sAddrType =
                SourceAddressType.fromInt(data[1].toInt()) ?: SourceAddressType.RFU
            // Bytes 2..7 hold the 6-byte address, byte 8 the SID and bytes 9..11 the 3-byte
            // broadcast ID. Both multi-byte fields are reversed below.
            val sourceAddress = data.sliceArray(2..7)
            val sSid = data[8]
            val broadcastId = data.sliceArray(9..11)
            val paSyncState = PASyncState.fromInt(data[12].toInt()) ?: PASyncState.RFU
            val bigCrypt = BigEncryption.fromInt(data[13].toInt()) ?: BigEncryption.RFU
            var index = 14
            val badCode =
                if (bigCrypt == BigEncryption.BAD_CODE) {
                    // Bad_Code occupies bytes 14..29, so the subgroup count moves from offset 14
                    // to 30.
                    index += 16 // Bad_Code field
                    data.sliceArray(14..29)
                } else {
                    byteArrayOf()
                }
            val syncState = BroadcastSyncState(sId.toInt() and 0xFF, paSyncState, bigCrypt, badCode)
            // Each subgroup is a 4-byte BIS sync field, a length byte, and that many metadata
            // bytes.
            val numSubgroups = data[index++].toInt()
            val subgroups = mutableListOf<BroadcastSubgroup>()

            for (i in 0 until numSubgroups) {
                val sBis = ByteArray(4)
                for (j in sBis.indices) sBis[j] = data[index++]
                val metaDataLength = data[index++].toInt() and 0xFF
                val metadata = ByteArray(metaDataLength)
                for (j in 0 until metaDataLength) metadata[j] = data[index++]
                subgroups.add(BroadcastSubgroup(sBis, metadata))
            }
            // The trailing byte after the subgroups is the index. Example: no Bad_Code and one
            // subgroup with 2 metadata bytes gives 14 header bytes + 1 count + 4 BIS + 1 length +
            // 2 metadata, so the index sits at offset 22 and the value is 23 bytes long.
            val indexNumber = data[index]
            // Broadcast ID and address are received in reverse byte order
            Broadcast.Added(
                broadcastId.reversedArray(),
                sAddrType,
                sourceAddress.reversedArray(),
                sSid.toInt(),
                subgroups.toTypedArray(),
                syncState,
                indexNumber.toInt() and 0xFF,
            )
        } catch (e: Throwable) {
            // Any short or malformed value ends here, and the filterNotNull stage drops the null.
            e.printStackTrace()
            null
        }
    }

    // ========================================================================
    // Pipeline Functions -- called lazily from StateFlow initializers
    // ========================================================================

    /**
     * Builds the BASS notification flow from the GBSS receiver state
     * characteristic.
     *
     * On subscription the current value of every receiver state
     * characteristic is read so that there is an initial state. Each receiver
     * state then rebuilds the map of added sources from all the slots (see
     * [BassSlotCollector]), so a source the receiver removed leaves it; command
     * events update single sources.
     */
    internal fun buildBassNotificationFlow(): Flow<Map<String, Broadcast.Added>> {
        val flow =
            bluetoothRepo.getNotifications(
                Services.GBSS.uuid,
                Services.GBSS.characteristics.GbssReceiverState.uuid,
            )?.let { notifications ->
                BassSlotFlow(
                    BassNotificationFlow(notifications, this)
                        .onStart {
                            // Several receiver state characteristics can share one UUID, so each one is
                            // read. Reads that time out after 5000 ms or fail do not emit.
                            bluetoothRepo.getAllCharacteristics(
                                Services.GBSS.uuid,
                                Services.GBSS.characteristics.GbssReceiverState.uuid,
                            ).forEach { characteristic ->
                                val response = bluetoothRepo.readCharacteristic(characteristic, GATT_DEFAULT_TIMEOUT_MS)
                                if (response is GattResponse.Read) {
                                    response.data?.let { data ->
                                        deserializeBassNotification(data)?.let { broadcastNotification ->
                                            notificationIndex = broadcastNotification.indexNumber
                                            emit(broadcastNotification)
                                        }
                                    }
                                }
                            }
                        }.filterNotNull(),
                    this,
                ).map { BassNotificationEvent.State(it) }
            } ?: emptyFlow()

        // Merge the receiver state notifications with the command events
        val bass = merge(flow, bassNotificationEvents)
        return bass
            .map { event ->
                when (event) {
                    is BassNotificationEvent.State -> event.state
                    is BassNotificationEvent.Update ->
                        bassNotifications.value.state + (event.notification.broadcastId to event.notification)
                }
            }
            .onStart {
                // This empty map reaches the stateIn value before the merged flow is collected, so
                // each rebuild on a connection change starts from an empty map. The initial
                // characteristic reads then refill it.
                emitInitialBassState()
            }
    }

    /**
     * Builds the scan notification flow from the GBSS report characteristic
     * and the given [scanNotificationEvents]: sources found at a usable RSSI
     * update the list (see [ScanNotificationBroadcastsCollector]).
     * When the connection drops, the broadcast list is cleared.
     */
    internal fun buildScanNotificationFlow(
        scanNotificationEvents: MutableSharedFlow<ScanNotificationEvent>,
    ): Flow<List<Broadcast>> {
        val gbroadcastsFlow =
            bluetoothRepo.getNotifications(
                Services.GBSS.uuid,
                Services.GBSS.characteristics.GbssReport.uuid,
            )?.let { notifications ->
                ScanNotificationUpdateFlow(
                    ScanNotificationFilteredFlow(
                        ScanNotificationTypeFilteredFlow(
                            ScanNotificationReportFlow(notifications, this)
                                .onEach { report -> Timber.d("Scan report: %s", report) }
                        )
                    )
                )
            } ?: emptyFlow()

        // combine emits only after both inputs have emitted, so no list is produced until a scan
        // report or an event arrives.
        return combine(
            bluetoothRepo.connectionState,
            ScanNotificationBroadcastsFlow(merge(gbroadcastsFlow, scanNotificationEvents), this),
        ) { conn, broadcasts ->
            if (conn !is ConnectionState.Connected) {
                // Qualified because the lambda parameter `broadcasts` shadows the field. This
                // clears the stored map, not the list that was passed in.
                this@CastDeviceRepoImpl.broadcasts.clear()
                emptyList()
            } else {
                broadcasts
            }
        }
    }

    /**
     * Builds the scan state flow from GBSS report characteristic
     * notifications.
     */
    internal fun buildScanStateFlow(): Flow<GScanState> =
        bluetoothRepo.getNotifications(
            Services.GBSS.uuid,
            Services.GBSS.characteristics.GbssReport.uuid,
        )?.map { notification -> deserializeGBroadcastScanReport(notification.value) }
            ?.map { report ->
                GScanState(
                    if (report.isScanning) GScanningStatus.STARTED else GScanningStatus.STOPPED,
                    report.result,
                )
            }
            ?: emptyFlow()

    /**
     * Deserializes a GBSS scan report and remembers the name of a found
     * broadcast by its ID.
     */
    internal fun deserializeGBroadcastScanReport(data: ByteArray): GBroadcastScanReport {
        Timber.i("ScanReport: ${data.toHex()}")
        // Anything shorter cannot hold the status and result bytes.
        if (data.size < 2) {
            Timber.w("Scan report too short: %d bytes", data.size)
            return GBroadcastScanReport.NoSource(false, GBroadcastScanResult.BAD_PARAMS)
        }
        // An unknown status counts as STOPPED and an unknown result as BAD_PARAMS.
        val status = GScanningStatus.fromShort(data[0].toUByte().toUShort()) ?: GScanningStatus.STOPPED
        val result = GBroadcastScanResult.fromShort(data[1].toUByte().toUShort()) ?: GBroadcastScanResult.BAD_PARAMS
        var scanning = status == GScanningStatus.STARTED
        // An indication that reports a scan in progress is treated as scanning.
        if (status == GScanningStatus.INDICATION && result == GBroadcastScanResult.IN_PROGRESS) {
            scanning = true
        }
        if (result != GBroadcastScanResult.SOURCE_FOUND) {
            return GBroadcastScanReport.NoSource(scanning, result)
        }
        val reportByte: Byte
        val name: ByteArray
        val sAddrType: SourceAddressType
        val sourceAddress = ByteArray(6)
        val sSid: Byte
        val broadcastId = ByteArray(3)
        val subgroups = mutableListOf<BroadcastSubgroup>()
        try {
            // Byte 2 is never read. Reading byte 3 from a 2- or 3-byte report throws, which is
            // caught below and yields NoSource.
            reportByte = data[3]
            // Masked so that lengths from 128 to 255 stay positive.
            val nameLength = data[4].toInt() and 0xFF
            var index = 5
            // Checked before allocating. The fixed-size fields after the name still rely on the
            // IndexOutOfBoundsException catch.
            if (nameLength > data.size - index) throw IndexOutOfBoundsException("name length $nameLength")
            name = ByteArray(nameLength)
            for (i in 0 until nameLength) name[i] = data[index++]
            sAddrType = SourceAddressType.fromInt(data[index++].toInt()) ?: SourceAddressType.RFU
            for (i in sourceAddress.indices) sourceAddress[i] = data[index++]
            sSid = data[index++]
            for (i in broadcastId.indices) broadcastId[i] = data[index++]
            // Example: with a 4-byte name, the name is at 5..8, the address type at 9, the address
            // at 10..15, the SID at 16 and the ID at 17..19. After skipping 20..21, the subgroup
            // count is read at 22.
            index += 2 // two bytes not used by the report
            val numSubgroups = data[index++].toInt() and 0xFF
            for (i in 0 until numSubgroups) {
                val metaDataLength = data[index++].toInt() and 0xFF
                if (metaDataLength > data.size - index) {
                    throw IndexOutOfBoundsException("metadata length $metaDataLength")
                }
                val metadata = ByteArray(metaDataLength)
                for (j in 0 until metaDataLength) metadata[j] = data[index++]
                // The report carries no BIS sync field, so zeros are stored.
                subgroups.add(BroadcastSubgroup(byteArrayOf(0, 0, 0, 0), metadata))
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.w(e, "Malformed scan report")
            return GBroadcastScanReport.NoSource(scanning, result)
        }
        // Written only for a fully parsed SOURCE_FOUND report. scanState and scanNotifications
        // both parse the same report characteristic, so this write repeats with the same value.
        // Entries persist across Clear and disconnects.
        broadcastNameWithId[broadcastId.reversedArray().toHex()] = String(name, Charsets.UTF_8)
        // Broadcast ID and address are received in reverse byte order
        val broadcast: Broadcast = Broadcast.NotAdded(
            broadcastId.reversedArray(),
            sAddrType,
            sourceAddress.reversedArray(),
            sSid.toInt(),
            subgroups.toTypedArray(),
        )
        return GBroadcastScanReport.SourceFound(scanning, result, reportByte.toInt(), broadcast)
    }

    /**
     * Events that mutate the scan notification list.
     *
     * - [Update]     A single broadcast was found or changed.
     * - [Clear]      Wipe all stored broadcasts.
     * - [ClearStaleResults] Scan timed out -- clear only broadcasts that are
     *   not synced to a PA.
     */
    sealed interface ScanNotificationEvent {
        object Clear : ScanNotificationEvent

        object ClearStaleResults : ScanNotificationEvent

        @JvmInline
        value class Update(
            val notification: Broadcast,
        ) : ScanNotificationEvent
    }

    private fun cancelScanJobs() {
        autoScanJob?.cancel()
        autoRefreshScanJob?.cancel()
        autoScanJob = null
        autoRefreshScanJob = null
    }

    /**
     * Events emitted by BASS command operations (start, stop, set code, etc.)
     * that bypass the raw notification stream and directly update the BASS
     * sources map.
     *
     * - [Update]  A single [Broadcast.Added] was changed by a command.
     * - [State]   The entire sources map was replaced.
     */
    sealed interface BassNotificationEvent {
        @JvmInline
        value class Update(
            val notification: Broadcast.Added,
        ) : BassNotificationEvent

        @JvmInline
        value class State(
            val state: Map<String, Broadcast.Added>,
        ) : BassNotificationEvent
    }
}
