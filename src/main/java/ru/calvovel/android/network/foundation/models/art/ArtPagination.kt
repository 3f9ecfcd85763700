/*
 * Holds the next and previous page values of a paginated payload, read from the snake_case JSON
 * keys.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Both fields default to null, so decoding succeeds when either key is missing or holds null.
 */
@Serializable
@OpenApiName("BasePaginationSerializer")
data class ArtPagination (
    @SerialName("next_page")
    val nextPage: String?=null,
    @SerialName("previous_page")
    val previousPage: String?=null
)
