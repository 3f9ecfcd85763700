/*
 * Homepage tag-list block model for kotlinx.serialization, mirroring the genre-list block's
 * fields.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockSimpleTagListResponse.SIMPLE_TAGS_LIST)
data class BlockSimpleTagListResponse(
    val id: Long,
    val name: String,
    val title: String,
    @SerialName("content_url")
    val contentUrl: String,
) : BlockResponse {
    companion object {
        /**
         * Serial name of this class, so a BlockResponse payload whose discriminator is this value
         * decodes to this type.
         */
        const val SIMPLE_TAGS_LIST = "tags_list"
    }
}
