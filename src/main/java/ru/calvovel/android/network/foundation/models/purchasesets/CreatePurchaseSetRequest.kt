/*
 * Serializable request whose four fields are all nullable and default to null, so a caller may set
 * any subset of them; the art IDs are keyed "art_ids" in JSON.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("CreatePurchaseSetSerializer")
data class CreatePurchaseSetRequest(
    @SerialName("art_ids") val artIds: List<Int>? = null,
    val podcast: PodcastOptions? = null,
    val series: SeriesOptions? = null,
    val webtoon: WebtoonOptions? = null
)
