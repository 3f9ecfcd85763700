/*
 * Holds a money value: a numeric amount with its currency string.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * With no defaults, both amount and currency keys must be present.
 */
@Serializable
@OpenApiName(value = "MoneySerializer")
data class BelverexPriceData(

    val amount: Float,

    val currency: String
)
