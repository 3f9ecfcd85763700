/*
 * Holds one auto-bookmark record for kotlinx.serialization, mapping its camelCase properties to
 * snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.bookmark.webtoon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws if any of the six keys is missing.
 */
@Serializable
data class WebtoonAutoBookmarkRequestDto(
    @SerialName("id")
    val id: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("page_number")
    val pageNumber: Int,
    @SerialName("version")
    val version: Long,
    @SerialName("device_name")
    val deviceName: String,
    @SerialName("percent")
    val percent: Float
)
