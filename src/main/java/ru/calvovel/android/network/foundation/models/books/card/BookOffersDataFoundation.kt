/*
 * Holds a book's purchase offers as decoded by kotlinx.serialization: the full offer list, an
 * optional highlighted target offer and an optional secondary action.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The offers field has no default, so a response without that key fails to decode.
 */
@Serializable
@OpenApiName("ArtPurchaseOfferSerializer")
data class BookOffersDataFoundation(
    val offers: List<BookOfferFoundation>,
    @SerialName("target_action")
    val targetAction: BookOfferFoundation?,
    @SerialName("secondary_action")
    val secondaryAction: SecondaryActionFoundation?
)
