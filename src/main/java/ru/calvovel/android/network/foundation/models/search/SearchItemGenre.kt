/*
 * Models a genre search hit whose "instance" payload decodes into GenreListResponse.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.GenreListResponse

@SerialName(SearchItemGenre.TYPE)
@Serializable
data class SearchItemGenre(
    @SerialName("instance")
    val data: GenreListResponse
) : SearchItemResponse {
    companion object {
        const val TYPE = "genre"
    }
}
