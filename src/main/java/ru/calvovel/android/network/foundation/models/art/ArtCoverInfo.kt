/*
 * Holds the cover data of an art item decoded from JSON with kotlinx.serialization, mapping
 * snake_case keys through SerialName; keys with defaults may be absent, while id, uuid, title,
 * isAutoSpeechGift and artType must be present.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtPrices
import ru.calvovel.android.network.foundation.models.common.ArtType
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The API schema name ArtLightSerializer differs from the class name.
 */
@OpenApiName("ArtLightSerializer")
@Serializable
public data class ArtCoverInfo(
    val id: Long,
    val uuid: String,
    @SerialName("cover_url")
    val coverUrl: String? = null,
    val url: String? = null,
    val title: String,
    @SerialName("cover_ratio")
    val coverRation: Float? = null,
    @SerialName("is_draft")
    val isDraft: Boolean = false,
    @SerialName("is_auto_speech_gift")
    val isAutoSpeechGift: Boolean,
    @SerialName("art_type")
    val artType: ArtType,
    val prices: ArtPrices? = null
) {

    /**
     * The serialization plugin puts serializer() on this companion.
     */
    public companion object
}
