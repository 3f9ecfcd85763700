/*
 * Wraps a tag match from search results, with the tag payload read from the JSON key "instance".
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(SearchItemTag.TYPE)
@Serializable
data class SearchItemTag(
    @SerialName("instance")
    val data: TagSearchResponse
) : SearchItemResponse {
    companion object {
        const val TYPE = "tag"
    }
}
