/*
 * Decodes one channel of stories from JSON through kotlinx.serialization; each SerialName gives
 * the exact key, so image_url fills imageUrl, and since no property has a default, a missing key
 * fails decoding.
 */
package ru.calvovel.android.network.foundation.models.story

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ChannelSerializer")
data class StoryNetworkModel(
    @SerialName("id")
    val id: Int,
    @SerialName("title")
    val title: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("stories")
    val stories: List<StoryElementNetworkModel>,
)
