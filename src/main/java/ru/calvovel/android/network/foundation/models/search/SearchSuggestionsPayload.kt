/*
 * Holds search suggestion items; data has no default, so kotlinx.serialization decoding fails
 * without its key.
 */
package ru.calvovel.android.network.foundation.models.search

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestionsPayload(
    @SerializedName("data")
    val data: List<SearchSuggestionsPayloadDataItem>,
)
