/*
 * Describes a gift's cover image URL and art type as serialized JSON.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Either value may be null, so callers must handle both being absent.
 */
@Serializable
@OpenApiName("GiftInfoSerializer")
data class GiftData(
    @SerialName("cover_url")
    val coverUrl: String?,
    @SerialName("art_type")
    val artType: Int?,
)
