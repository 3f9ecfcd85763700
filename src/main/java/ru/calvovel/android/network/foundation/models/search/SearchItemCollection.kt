/*
 * Wraps a collection search hit. kotlinx.serialization reads its "instance" field into
 * CollectionSearchResponse and names the class with TYPE.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(SearchItemCollection.TYPE)
@Serializable
data class SearchItemCollection(
    @SerialName("instance")
    val data: CollectionSearchResponse
) : SearchItemResponse {
    companion object {
        const val TYPE = "collection"
    }
}
