/*
 * Models an editorial homepage tab, whose content is a UrlTabBlockResponse. In polymorphic
 * TabResponse decoding it is chosen by the serial name EDITORIAL_TYPE, and the JSON key
 * deeplink_name fills deepLinkName.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(HomepageTabEditorialResponse.EDITORIAL_TYPE)
data class HomepageTabEditorialResponse(
    override val name: String,
    override val title: String,
    val content: UrlTabBlockResponse,
    @SerialName("deeplink_name") override val deepLinkName: String?,
) : TabResponse {
    companion object {
        /**
         * The class's serial name, so it must equal the type value in the JSON for this class to
         * be picked.
         */
        const val EDITORIAL_TYPE = "editorial-collections-list"
    }
}
