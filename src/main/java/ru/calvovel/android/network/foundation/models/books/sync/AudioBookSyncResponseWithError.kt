/*
 * Top-level sync reply, with a status code and the nested payload, both overriding BaseResponse
 * members so code typed on BaseResponse can read them.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AudioBookSyncResponseWithError (
    @SerialName("status")
    override val status: Int,
    @SerialName("payload")
    override val payload: AudioBookSyncResponseData
): BaseResponse<AudioBookSyncResponseData>()
