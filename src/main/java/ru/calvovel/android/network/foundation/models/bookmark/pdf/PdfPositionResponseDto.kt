/*
 * Holds a PDF reading position decoded from a JSON response, with the request's fields plus a
 * server time.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Version, device name and server time are nullable, so decoding accepts a JSON null for them,
 * which the request DTO does not allow.
 */
@Serializable
@OpenApiName("UserPDFAutoBookmarkSerializer")
data class PdfPositionResponseDto(
    @SerialName("id") val id: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("page_number") val pageNumber: Int,
    @SerialName("version") val version: Long?,
    @SerialName("device_name") val deviceName: String?,
    @SerialName("percent") val percent: Float,
    @SerialName("server_time") val serverTime: String?,
)
