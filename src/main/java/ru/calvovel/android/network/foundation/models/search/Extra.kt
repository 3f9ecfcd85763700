/*
 * Describes the extra block attached to a search result, read from snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.facets.Counters
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only applied_correction has no default; absent counters or pagination fall back to an empty
 * Counters and a null next offset.
 */
@Serializable
@OpenApiName("SearchResultExtra")
data class Extra(
    @SerialName("counters")
    val counters: Counters = Counters(),
    @SerialName("applied_correction")
    val appliedCorrection : Correction?,
    @SerialName("pagination")
    val pagination: Pagination = Pagination(null),
    @SerialName("ml_response_tag")
    val mlResponseTag: String? = null
)
