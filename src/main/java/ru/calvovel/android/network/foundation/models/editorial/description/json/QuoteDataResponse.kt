/*
 * Carries a quote's text, an optional caption and an alignment that defaults to LEFT when omitted.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.Serializable

@Serializable
data class QuoteDataResponse(
    val text: String,
    val caption: String? = null,
    val alignment: AlignmentTypeResponse = AlignmentTypeResponse.LEFT
)
