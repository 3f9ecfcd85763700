/*
 * Holds a decoded money value in which both amount and currency are optional.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Missing keys default to null, so an empty object decodes to FinalPrice(null, null).
 */
@Serializable
@OpenApiName("MoneySerializer")
data class FinalPrice(
    @SerialName("amount")
    val amount: Float? = null,
    @SerialName("currency")
    val currency: ArtCurrency? = null
)
