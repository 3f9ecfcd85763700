/*
 * Pairs a status code with a PdfPositionPayload as one serializable response.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both fields override BaseResponse members, with the payload type fixed.
 */
@Serializable
data class PdfPositionDto (
    override val status: Int,
    override val payload: PdfPositionPayload,
) : BaseResponse<PdfPositionPayload>()
