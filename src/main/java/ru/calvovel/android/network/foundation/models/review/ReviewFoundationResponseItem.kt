/*
 * Deserializes a response with an integer status and one ReviewSingleItem payload, overriding both
 * BaseResponse properties.
 */
package ru.calvovel.android.network.foundation.models.review

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class ReviewFoundationResponseItem(
    override val status: Int,
    override val payload: ReviewSingleItem
) : BaseResponse<ReviewSingleItem>()
