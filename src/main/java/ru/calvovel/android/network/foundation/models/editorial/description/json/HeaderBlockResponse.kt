/*
 * Models a header block from editorial JSON as an id plus its HeaderDataResponse payload.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(HeaderBlockResponse.HEADER_BLOCK_TYPE)
data class HeaderBlockResponse(
    @SerialName("id")
    val id: String,
    @SerialName("data")
    val data: HeaderDataResponse
) : BlockEditorialResponse {
    companion object {
        const val HEADER_BLOCK_TYPE = "header"
    }
}
