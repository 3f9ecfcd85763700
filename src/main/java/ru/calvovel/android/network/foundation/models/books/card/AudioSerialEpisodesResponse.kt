/*
 * Serializable response model that overrides BaseResponse's status and payload, fixing the payload
 * type to AudioSerialEpisodesPayload.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AudioSerialEpisodesResponse(
    override val status: Int,
    override val payload: AudioSerialEpisodesPayload
) : BaseResponse<AudioSerialEpisodesPayload>()
