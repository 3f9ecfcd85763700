/*
 * Maps a JSON object's collection_id and count keys onto a Long id and Int count.
 */
package ru.calvovel.android.network.foundation.models.coupons

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is missing.
 */
@Serializable
data class CollectionGiftsFoundation(
    @SerialName("collection_id")
    val collectionId: Long,
    @SerialName("count")
    val count: Int,
)
