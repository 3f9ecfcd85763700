/*
 * Decodes a series search result; unlike the podcast items, it implements only SearchItemResponse,
 * so data overrides no interface property.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(SearchItemSeries.TYPE)
data class SearchItemSeries(
    @SerialName("instance")
    val data: SeriesSearchResponse,
) : SearchItemResponse {
    companion object {
        const val TYPE = "series"
    }
}
