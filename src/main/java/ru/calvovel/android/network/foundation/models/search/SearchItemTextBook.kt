/*
 * Wraps a text-book search match; its art entry comes from the JSON key "instance".
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

@SerialName(SearchItemTextBook.TYPE)
@Serializable
data class SearchItemTextBook(
    @SerialName("instance")
    override val data: ArtListResponse,
) : SearchItemResponse, ArtSearchItemResponse {
    companion object {
        const val TYPE = "text_book"
    }
}
