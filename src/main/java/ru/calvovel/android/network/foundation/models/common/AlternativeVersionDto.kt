/*
 * Serializable transfer object for an alternative version, whose JSON keys id and art_type fill a
 * Long id and an ArtType.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ArtAlternativeVersionSerializerV2")
data class AlternativeVersionDto(
    @SerialName("id")
    val id: Long,
    @SerialName("art_type")
    val artType: ArtType,
)
