/*
 * Pairs an editorial detail payload with its status code for decoding with kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both properties override BaseResponse members, so the JSON keys are status and payload.
 */
@Serializable
data class EditorialDetailResponse(
    override val status: Int,
    override val payload: EditorialDetailPayload
) : BaseResponse<EditorialDetailPayload>()
