/*
 * Describes one PDF bookmark decoded from JSON by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every property lacks a default, so decoding fails when a key is missing; createdAt stays a raw
 * string.
 */
@Serializable
@OpenApiName("UserPDFBookmarksSerializer")
data class PdfBookmarkResponseDto(
    @SerialName("id") val id:String,
    @SerialName("created_at") val createdAt:String,
    @SerialName("page_number") val pageNumber: Int,
)
