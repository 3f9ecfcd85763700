/*
 * Homepage block model picked when the discriminator equals SECTIONS; fields match by JSON name,
 * so their order does not matter.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockSectionsListResponse.SECTIONS)
data class BlockSectionsListResponse(
    val id: Long,
    val name: String,
    val title: String,
    @SerialName("content_url")
    val contentUrl: String,
) : BlockResponse {
    companion object {
        /**
         * Must stay unique among BlockResponse serial names.
         */
        const val SECTIONS = "dashboards_list"
    }
}
