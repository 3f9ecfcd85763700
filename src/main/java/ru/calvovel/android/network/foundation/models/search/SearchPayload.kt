/*
 * Holds a decoded search response: result items, required extra data and optional facet lists.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.facets.FacetDto
import ru.calvovel.android.network.foundation.models.facets.FastFacetDto
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only extra must be present; missing list keys decode to null, and fast_facets maps to
 * fastFacets.
 */
@OpenApiName("SearchResponseDataSerializer")
@Serializable
data class SearchPayload(
    val data: List<SearchItemResponse>? = null,
    val extra: Extra,
    val facets: List<FacetDto>? = null,
    @SerialName("fast_facets") val fastFacets: List<FastFacetDto>? = null
)
