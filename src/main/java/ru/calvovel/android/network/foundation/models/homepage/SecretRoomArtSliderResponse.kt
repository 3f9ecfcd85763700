package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secret room art slider block (ContentBlockType.SECRET_ROOM_ART_SLIDER), decoded when the
 * block's type discriminator is "secret_room_art_slider".
 */
@Serializable
@SerialName(SecretRoomArtSliderResponse.SECRET_ROOM_ART_SLIDER_RESPONSE)
data class SecretRoomArtSliderResponse(
    val name: String,
    val title: String,
    @SerialName("content_url")
    val contentUrl: String,
    @SerialName("faceted_content_url")
    val facetedContentUrl: String? = null,
    val description: String? = null
) : BlockResponse {
    companion object {
        const val SECRET_ROOM_ART_SLIDER_RESPONSE = "secret_room_art_slider"
    }
}
