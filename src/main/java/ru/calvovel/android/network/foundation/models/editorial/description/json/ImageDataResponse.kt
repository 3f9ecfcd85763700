/*
 * Decoded JSON image payload: a required file, an optional caption and three display flags.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent flag keys decode as false and an absent caption as null; file must be present.
 */
@Serializable
data class ImageDataResponse(
    @SerialName("file")
    val file: FileResponse,
    @SerialName("caption")
    val caption: String? = null,
    @SerialName("has_border")
    val hasBorder: Boolean = false,
    @SerialName("has_background")
    val hasBackground: Boolean = false,
    @SerialName("is_stretched")
    val isStretched: Boolean = false
)
