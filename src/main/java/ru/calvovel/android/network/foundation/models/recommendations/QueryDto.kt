/*
 * Serializable item holding one query's text, read from each list entry.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("SearchSuggestionSerializer")
data class QueryDto(
    val text: String
)
