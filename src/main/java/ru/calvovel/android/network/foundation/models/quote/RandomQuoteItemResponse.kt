package ru.calvovel.android.network.foundation.models.quote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A random quote for the home page, with the art it is from. */
@Serializable
data class RandomQuoteItemResponse(
    val uuid: String,
    @SerialName("text_html") val textHtml: String,
    @SerialName("art_id") val artId: Long,
    @SerialName("art_title") val artTitle: String,
    @SerialName("art_author") val artAuthor: String,
)
