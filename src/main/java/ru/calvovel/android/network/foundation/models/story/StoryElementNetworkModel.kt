/*
 * Holds one story element as decoded from JSON with kotlinx.serialization. No property has a
 * default, so with default settings each key must be present, and only the four nullable
 * properties accept null.
 */
package ru.calvovel.android.network.foundation.models.story

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("StorySerializer")
data class StoryElementNetworkModel(
    @SerialName("id")
    val id: Int,
    @SerialName("title")
    val title: String?,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("text")
    val text: String?,
    @SerialName("type")
    val type: String,
    @SerialName("item_type")
    val itemType: String,
    @SerialName("item_deeplink")
    val itemDeeplink: String?,
    @SerialName("is_user_viewed")
    val isUserViewed: Boolean,
    @SerialName("website_url")
    val websiteUrl: String?,
)
