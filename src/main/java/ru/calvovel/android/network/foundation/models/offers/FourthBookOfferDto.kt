/*
 * Holds one offer decoded from JSON: an optional end date kept as raw text, an optional collection
 * id, and the covers of arts already bought.
 */
package ru.calvovel.android.network.foundation.models.offers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * boughtArts is read from the user_arts key and has no default, so decoding fails when that key is
 * absent.
 */
@Serializable
@OpenApiName("MobileFourthDravaZoModel")
data class FourthBookOfferDto(
    @SerialName("end_date")
    val endDate: String?,
    @SerialName("collection_id")
    val collectionId: Long?,
    @SerialName("user_arts")
    val boughtArts: List<ArtCoverInfo>
)
