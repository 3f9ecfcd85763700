/*
 * Serializable purchase art item: snake_case JSON keys map to properties through SerialName, while
 * title and authors use their own names.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtForPurchaseDto(
    @SerialName("art_id")
    val artId: Long,
    val title: String,
    @SerialName("art_type")
    val artType: Int,
    @SerialName("cover_url")
    val coverUrl: String,
    @SerialName("cover_ratio")
    val coverRatio: Float,
    val authors: List<PurchaseAuthorShortDto>
)
