/*
 * Decodes a list block with an id and list data, as one kind of BlockEditorialResponse.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic JSON this class is chosen when the type discriminator equals LIST_BLOCK_TYPE.
 */
@Serializable
@SerialName(ListBlockResponse.LIST_BLOCK_TYPE)
data class ListBlockResponse(
    @SerialName("id")
    val id: String,
    @SerialName("data")
    val data: ListDataResponse
) : BlockEditorialResponse {

    companion object {
        const val LIST_BLOCK_TYPE = "list"
    }
}
