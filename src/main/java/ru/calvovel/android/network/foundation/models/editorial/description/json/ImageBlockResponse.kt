/*
 * An image block with an id and image data, one kind of BlockEditorialResponse.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(ImageBlockResponse.IMAGE_BLOCK_TYPE)
data class ImageBlockResponse(
    val id: String,
    val data: ImageDataResponse
) : BlockEditorialResponse {
    companion object {
        const val IMAGE_BLOCK_TYPE = "image"
    }
}
