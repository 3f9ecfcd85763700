/*
 * Serializable book price: a Float amount and a currency string, both required when decoding,
 * since neither has a default.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("MoneySerializer")
data class BookPriceFoundation(
    val amount: Float,
    val currency: String
)
