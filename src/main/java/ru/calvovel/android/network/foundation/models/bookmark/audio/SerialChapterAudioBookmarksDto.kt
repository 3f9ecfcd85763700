/*
 * Decodes a response made of an integer status and a bookmark payload, overriding both
 * BaseResponse members and fixing its type parameter to SerialChapterAudioBookmarksPayload.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SerialChapterAudioBookmarksDto(
    override val status: Int,
    override val payload: SerialChapterAudioBookmarksPayload
) : BaseResponse<SerialChapterAudioBookmarksPayload>()
