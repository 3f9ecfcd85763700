/*
 * Models one automatically saved webtoon reading position as a kotlinx.serialization class, with
 * SerialName mapping snake_case JSON keys such as page_number onto camelCase properties.
 */
package ru.calvovel.android.network.foundation.models.bookmark.webtoon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only version, deviceName, percent and serverTime accept JSON null.
 */
@Serializable
@OpenApiName("UserWebtoonAutoBookmarkSerializer")
data class WebtoonAutoBookmarkDataDto(
    val id: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("page_number")
    val pageNumber: Int,
    val version: Long?,
    @SerialName("device_name")
    val deviceName: String?,
    val percent: Float?,
    @SerialName("server_time")
    val serverTime: String?,
)
