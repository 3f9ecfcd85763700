/*
 * Serializable model pairing a decoded URL's target type with its integer id, nested inside the
 * response payload.
 */
package ru.calvovel.android.network.foundation.models.url

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ObjectInfoSerializer")
data class DecodedUrlDataDto(
    val type: DecodedUrlTypeDto,
    val id: Int
)
