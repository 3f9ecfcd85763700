/*
 * Outermost sync response: a status code plus a payload, which holds "data", which holds the sync
 * fields.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * The two overrides fix BaseResponse's payload type to TextBookSyncResponseData.
 */
@Serializable
data class TextBookSyncResponseWithError(
    @SerialName("status")
    override val status: Int,
    @SerialName("payload")
    override val payload: TextBookSyncResponseData
) : BaseResponse<TextBookSyncResponseData>()
