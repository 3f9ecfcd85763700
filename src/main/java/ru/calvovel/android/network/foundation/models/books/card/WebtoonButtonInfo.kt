/*
 * Holds the art ids, chapter numbers and chapter text for a webtoon button, read from JSON.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an object missing any of these keys still decodes.
 */
@Serializable
data class WebtoonButtonInfo(
    @SerialName("art_ids")
    val artIds: List<Long>? = null,
    @SerialName("chapter_numbers")
    val chapterNumbers: List<Int>? = null,
    @SerialName("chapter_numbers_text")
    val chapterNumbersText: String? = null
)
