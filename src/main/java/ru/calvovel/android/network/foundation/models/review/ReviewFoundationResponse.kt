/*
 * Serializable response envelope implementing BaseResponse with an integer status and a ReviewList
 * as its typed payload.
 */
package ru.calvovel.android.network.foundation.models.review

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class ReviewFoundationResponse(
    override val status: Int,
    override val payload: ReviewList
) : BaseResponse<ReviewList>()
