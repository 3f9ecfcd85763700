/*
 * Models a series record that kotlinx.serialization reads from and writes to JSON, binding each
 * property to a snake_case key. Series can nest, because nestedSeries holds more values of this
 * same type.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only id, uuid, name and descriptionHtml have no default, so by default JSON missing any of these
 * keys fails to decode. descriptionHtml may be null, but its key must still be present. Missing
 * lists become empty, a missing reviews_count becomes 0, and other absent fields become null.
 */
@OpenApiName("SeriesForArtSerializer")
@Serializable
data class SequenceFoundation(
    @SerialName("id")
    val id: Long,
    @SerialName("uuid")
    val uuid: String,
    @SerialName("name")
    val name: String,
    @SerialName("url")
    val url: String? = null,
    @SerialName("arts_count")
    val artsCount: Int? = null,
    @SerialName("top_arts")
    val topArts: List<ArtCoverInfo>? = null,
    @SerialName("newest_arts_ids")
    val newestArtsIds: List<Int>? = null,
    @SerialName("art_order")
    val artOrder: Int? = null,
    @SerialName("unique_arts_count")
    val uniqueArtsCount: Int? = null,
    @SerialName("nested_series")
    val nestedSeries: List<SequenceFoundation> = emptyList(),
    @SerialName("parent_id")
    val parentId: Int? = null,
    @SerialName("authors")
    val authors: List<AuthorShortDto> = emptyList(),
    @SerialName("average_rate")
    val averageRate: Float? = null,
    @SerialName("description_html")
    val descriptionHtml: String?,
    @SerialName("reviews_count")
    val reviewsCount: Int = 0,
    @SerialName("is_subscribed")
    val isSubscribed: Boolean? = null)
