/*
 * Describes one facet value decoded from JSON, mapping its snake_case keys onto Kotlin properties,
 * with a document count, a selection flag and a nullable title.
 */
package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("FacetedArtsValueDTO")
data class FacetDataDto(
    @SerialName("value")
    val value: String,
    @SerialName("documents_count")
    val documentsCount: Int,
    @SerialName("is_selected")
    val isSelected: Boolean,
    @SerialName("title")
    val title: String?,
)
