/*
 * Serializable art summary that maps snake_case JSON keys to Kotlin properties. Properties with
 * defaults fall back to null or false when their key is missing. Properties without defaults must
 * be present in the payload.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.common.ArtPrices
import ru.calvovel.android.network.foundation.models.common.ArtType
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The OpenApiName value differs from the Kotlin class name TopArts.
 */
@OpenApiName("SeriesTopArtSerializer")
@Serializable
data class TopArts(
    @SerialName("id")
    val id: Long,
    @SerialName("uuid")
    val uuid: String,
    @SerialName("cover_url")
    val coverUrl: String? = null,
    @SerialName("url")
    val url: String? = null,
    @SerialName("title")
    val title: String,
    @SerialName("cover_ratio")
    val coverRatio: Float? = null,
    @SerialName("is_draft")
    val isDraft: Boolean = false,
    @SerialName("art_type")
    val artType: ArtType,
    @SerialName("prices")
    val prices: ArtPrices? = null,
    @SerialName("is_auto_speech_gift")
    val isAutoSpeechGift: Boolean,
)
