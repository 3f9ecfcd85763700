/*
 * Holds one page of art listings decoded with kotlinx.serialization, alongside optional facets,
 * fast facets, counters, a recommendation model version and a tag, with snake_case JSON keys
 * mapped by @SerialName.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.facets.Counters
import ru.calvovel.android.network.foundation.models.facets.FacetDto
import ru.calvovel.android.network.foundation.models.facets.FastFacetDto

/**
 * Every property has a default, so a missing key decodes to an empty pagination or list, or to
 * null for the optional fields.
 */
@Serializable
public data class ArtPayload(
    val pagination: ArtPagination = ArtPagination(),
    val data: List<ArtListResponse> = emptyList(),
    @SerialName("recommendation_model_version")
    val recommendationModelVersion: RecommendationModelVersionDto? = null,
    val facets: List<FacetDto>? = null,
    @SerialName("fast_facets")
    val fastFacets: List<FastFacetDto>? = null,
    val counters: Counters? = null,
    @SerialName("ml_response_tag")
    val mlResponseTag: String? = null
)
