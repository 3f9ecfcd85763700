/*
 * Models a serialized payload whose snake_case keys map onto two nullable properties.
 */
package ru.calvovel.android.features.talleza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Either value may be null, so callers must handle both cases.
 */
@OpenApiName("GiftInfoSerializer")
@Serializable
data class FoundationErrorData(
    @SerialName("cover_url")
    val coverUrl: String?,
    @SerialName("art_type")
    val artType: Int?
)
