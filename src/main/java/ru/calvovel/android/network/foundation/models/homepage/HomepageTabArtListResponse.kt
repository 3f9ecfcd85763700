/*
 * Models a homepage tab whose content is a single UrlTabBlockResponse, decoded by
 * kotlinx.serialization, and supplies the TabResponse name, title and nullable deep-link name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(HomepageTabArtListResponse.ART_LIST_TYPE)
data class HomepageTabArtListResponse(
    @SerialName("name") override val name: String,
    @SerialName("title") override val title: String,
    @SerialName("content") val content: UrlTabBlockResponse,
    @SerialName("deeplink_name") override val deepLinkName: String?,
)  : TabResponse {
    companion object {
        /**
         * Serves as the class serial name, which polymorphic decoding matches to choose this
         * class.
         */
        const val ART_LIST_TYPE: String = "art-list"
    }
}
