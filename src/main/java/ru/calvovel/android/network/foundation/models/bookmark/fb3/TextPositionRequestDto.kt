/*
 * Describes a reading position in a book as a serializable object whose JSON keys are snake_case
 * names set by SerialName.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only version and deviceName accept null, and no field has a default value.
 */
@Serializable
data class TextPositionRequestDto(
    @SerialName("version")
    val version: Long?,
    @SerialName("device_name")
    val deviceName: String?,
    @SerialName("id")
    val id: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("xpointer")
    val xPointer: String,
    @SerialName("is_epub")
    val isEpub: Boolean,
    @SerialName("percent")
    val percent: Float,
)
