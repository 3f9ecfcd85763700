/*
 * Serializable response that pairs an integer status with a payload wrapping a chapter's audio
 * position, overriding both members declared by BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SerialChapterAudioPositionDto(
    override val status: Int,
    override val payload: SerialChapterAudioPositionPayload
): BaseResponse<SerialChapterAudioPositionPayload>()
