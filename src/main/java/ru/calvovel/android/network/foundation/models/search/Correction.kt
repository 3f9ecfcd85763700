/*
 * Pairs the from_query and to_query strings of one search correction; both are required, so
 * decoding fails when either key is absent.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("AppliedSearchCorrection")
@Serializable
data class Correction(
    @SerialName("from_query")
    val fromQuery: String,
    @SerialName("to_query")
    val toQuery: String
)
