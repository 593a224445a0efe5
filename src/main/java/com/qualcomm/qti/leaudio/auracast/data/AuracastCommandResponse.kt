package com.qualcomm.qti.leaudio.auracast.data

/**
 * AuracastCommandResponse defines different kinds of responses to an AuracastCommand.
 */
sealed interface AuracastCommandResponse {
    /**
     * Successfully executed the command.
     */
    data class Ack(val command: AuracastCommand) : AuracastCommandResponse

    /**
     * Device local scanner scanning status has changed
     */
    data class ScanStatus(val status: GScanningStatus) : AuracastCommandResponse

    /**
     * Command failed.
     */
    data class Error(val message: String? = null) : AuracastCommandResponse
}
