/*
 * Bundles facets, fast facets, counters and extra data; every field defaults to null, so JSON
 * lacking any of these keys still decodes.
 */
package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FiltersPayload(
    val facets: List<FacetDto>? = null,
    @SerialName("fast_facets")
    val fastFacets: List<FastFacetDto>? = null,
    val counters: Counters? = null,
    val extra: Extra? = null
)
