/*
 * Holds one fast facet decoded from JSON: name and value, matching document count, selection state
 * and an optional title, with snake_case keys mapped by SerialName.
 */
package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName(value = "FastFacetedArtsDataDTO")
data class FastFacetDto(
    val name: String,
    val value: String,
    @SerialName("documents_count")
    val documentsCount: Int,
    @SerialName("is_selected")
    val isSelected: Boolean,
    val title: String?
)
