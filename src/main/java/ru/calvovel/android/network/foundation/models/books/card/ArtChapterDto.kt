/*
 * Holds one chapter record decoded from JSON with kotlinx.serialization, where each SerialName
 * maps a snake_case key onto its Kotlin property.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The JSON may leave out is_changed, my_chapter_status and prices, and these then take their
 * defaults. Every other key has no default, including the nullable xpointer and
 * current_pages_or_seconds ones.
 */
@Serializable
@OpenApiName("ArtChapterSerializer")
data class ArtChapterDto(
    @SerialName("id") val id: Long,
    @SerialName("title") val title: String,
    @SerialName("number") val number: Int,
    @SerialName("is_free") val isFree: Boolean,
    @SerialName("published_at") val publishedAt: String,
    @SerialName("last_updated_at") val lastUpdatedAt: String,
    @SerialName("reviews_count") val reviewsCount: Int,
    @SerialName("xpointer_start") val xPointerStart: String?,
    @SerialName("xpointer_end") val xPointerEnd: String?,
    @SerialName("is_coming_soon") val isComingSoon: Boolean,
    @SerialName("is_changed") val isChanged: Boolean = false,
    @SerialName("my_chapter_status") val myChapterStatus: Int = MY_CHAPTER_STATUS_NOT_OWNED,
    @SerialName("prices") val prices: ArtChapterPricesDto? = null,
    @SerialName("current_pages_or_seconds") val currentPagesOrSeconds: Long?,
) {

    /**
     * These are the values expected in myChapterStatus, and a record without my_chapter_status
     * counts as not owned (0).
     */
    companion object {
        const val MY_CHAPTER_STATUS_NOT_OWNED = 0
        const val MY_CHAPTER_STATUS_OWNED = 1
    }

}
