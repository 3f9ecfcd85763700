/*
 * Holds the search paging cursor, read from the next_offset key.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Extra's default passes null here.
 */
@Serializable
@OpenApiName("SearchPagination")
data class Pagination(
    @SerialName("next_offset")
    val nextOffset: Int?
)
