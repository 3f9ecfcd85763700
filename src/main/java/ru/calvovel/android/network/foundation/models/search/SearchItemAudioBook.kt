/*
 * Defines the audiobook search item, whose payload is read from the instance key.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

/**
 * TYPE serves as this class's serial name, the value that tells it apart when decoding
 * polymorphically.
 */
@SerialName(SearchItemAudioBook.TYPE)
@Serializable
data class SearchItemAudioBook(
    @SerialName("instance")
    override val data: ArtListResponse,
) : SearchItemResponse, ArtSearchItemResponse {
    companion object {
        const val TYPE = "audiobook"
    }
}
