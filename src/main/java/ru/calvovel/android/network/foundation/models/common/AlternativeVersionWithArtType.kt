/*
 * Serializable model pairing an alternative version's id with its art type, decoded from the JSON
 * keys "id" and "art_type".
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ArtAlternativeVersionSerializerV2")
data class AlternativeVersionWithArtType(
    @SerialName("id")
    val id: Long,
    @SerialName("art_type")
    val artType: ArtType
)
