/*
 * Models a homepage block decoded as a BlockResponse whose tabs come inline as DynamicSliderTabDto
 * items under the JSON key content; description may be absent.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(SwitchableTabsArtSliderResponse.SWITCHABLE_TABS_ARTS_SLIDER_RESPONSE)
@Serializable
data class SwitchableTabsArtSliderResponse(
        val id: Int,
        val name: String,
        val title: String,
        val description: String? = null,
        @SerialName("content")
        val sliderTabs: List<DynamicSliderTabDto>) : BlockResponse {
    companion object {
        /**
         * The class's SerialName annotation uses this value, so changing it changes which
         * serialized name selects this class when decoding.
         */
        const val SWITCHABLE_TABS_ARTS_SLIDER_RESPONSE = "collection_art_sliders"
    }
}
