/*
 * Holds one chapter entry decoded from or encoded to JSON by kotlinx.serialization, with
 * timestamps and xpointer bounds kept as raw strings.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * No property has a default, so decoding needs every key; the xpointer keys may hold JSON null,
 * and number and is_coming_soon fill index and isSoonInSales.
 */
@Serializable
@OpenApiName("ArtChapterSerializer")
data class DraftChapterDto(
    @SerialName("id")
    val id: Long,
    @SerialName("title")
    val title: String,
    @SerialName("number")
    val index: Int,
    @SerialName("is_free")
    val isFree: Boolean,
    @SerialName("published_at")
    val publishedAt: String,
    @SerialName("last_updated_at")
    val lastUpdatedAt: String,
    @SerialName("xpointer_start")
    val xPointerStart: String?,
    @SerialName("xpointer_end")
    val xPointerEnd: String?,
    @SerialName("is_coming_soon")
    val isSoonInSales: Boolean
)
