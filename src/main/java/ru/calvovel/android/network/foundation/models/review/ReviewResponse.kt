/*
 * Wraps a ReviewList payload and a status code as a BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.review

import ru.calvovel.android.network.foundation.models.BaseResponse

data class ReviewResponse(
    override val status: Int,
    override val payload: ReviewList
) : BaseResponse<ReviewList>()
