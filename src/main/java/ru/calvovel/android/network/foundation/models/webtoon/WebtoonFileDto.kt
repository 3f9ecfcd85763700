/*
 * Holds one webtoon file decoded from JSON, mapping the pdf_page_size_width and
 * pdf_page_size_height keys onto width and height.
 */
package ru.calvovel.android.network.foundation.models.webtoon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebtoonFileDto(
    val id: String,
    @SerialName("pdf_page_size_width") val width: Int,
    @SerialName("pdf_page_size_height") val height: Int,
    val mime: String
)
