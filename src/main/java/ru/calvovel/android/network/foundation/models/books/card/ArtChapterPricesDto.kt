/*
 * Carries a price and currency decoded by kotlinx.serialization, with the JSON key final_price
 * read into finalPrice.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Keys absent from the payload decode as null.
 */
@Serializable
@OpenApiName("ArtChapterPriceSerializer")
data class ArtChapterPricesDto(

    @SerialName("final_price")

    val finalPrice: Double? = null,

    val currency: String? = null

)
