/*
 * Nests one ReviewFoundation under a data field and serves as ReviewFoundationResponseItem's
 * payload.
 */
package ru.calvovel.android.network.foundation.models.review

import kotlinx.serialization.Serializable

@Serializable
data class ReviewSingleItem(
    val data: ReviewFoundation
)
