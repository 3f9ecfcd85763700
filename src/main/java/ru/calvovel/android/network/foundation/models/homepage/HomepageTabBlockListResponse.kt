/*
 * Models a homepage tab whose content is a list of BlockResponse items, with the same name, title
 * and nullable deep-link fields as the art-list tab.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(HomepageTabBlockListResponse.BLOCK_PAGE_TYPE)
data class HomepageTabBlockListResponse(
    @SerialName("name") override val name: String,
    @SerialName("title") override val title: String,
    @SerialName("content") val content: List<BlockResponse>,
    @SerialName("deeplink_name") override val deepLinkName: String?,
)  : TabResponse {
    companion object {
        /**
         * Serial name that selects this class instead of the art-list tab.
         */
        const val BLOCK_PAGE_TYPE: String = "block-page"
    }
}
