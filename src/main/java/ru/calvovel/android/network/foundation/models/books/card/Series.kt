/*
 * Describes a series as read from JSON with kotlinx.serialization, binding each snake_case key to
 * a camelCase property through @SerialName.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Decoding fails without id, uuid or name; each other key may be absent, and its property then
 * stays null.
 */
@Serializable
@OpenApiName("SeriesForArtSerializer")
data class Series(
    @SerialName("id")
    val id: Long,
    @SerialName("uuid")
    val uuid: String,
    @SerialName("name")
    val name: String,
    @SerialName("url")
    val url: String? = null,
    @SerialName("arts_count")
    val artsCount: Long? = null,
    @SerialName("unique_arts_count")
    val uniqueArtsCount: Long? = null,
    @SerialName("top_arts")
    val topArts: List<TopArts>? = null,
    @SerialName("art_order")
    val artOrder: Long? = null,
)
