/*
 * Models a homepage block that kotlinx.serialization decodes as a BlockResponse; unlike the tabbed
 * slider, its content arrives only as a URL under the JSON key content_url, and description may be
 * absent.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(SwitchableDynamicTabsArtSliderResponse.SWITCHABLE_DYNAMIC_TABS_ARTS_SLIDER_RESPONSE)
@Serializable
data class SwitchableDynamicTabsArtSliderResponse(
        val id: Int,
        val name: String,
        val title: String,
        val description: String? = null,
        @SerialName("content_url")
        val contentUrl: String) : BlockResponse {
    companion object {
        /**
         * The class's SerialName annotation reads this constant, so editing it changes which
         * serialized name maps to this class.
         */
        const val SWITCHABLE_DYNAMIC_TABS_ARTS_SLIDER_RESPONSE = "art_slider_with_genres_chips"
    }
}
