/*
 * Holds a price ceiling and an optional count that kotlinx.serialization maps from JSON, where the
 * price arrives under the key max_price.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The amount field has a default, so JSON without it decodes with amount as null, while maxPrice
 * has no default and must be present.
 */
@Serializable
@OpenApiName("AnyArt")
data class BelverexAnyArtsData(
    @SerialName("max_price")
    val maxPrice: BelverexPriceData,
    val amount: Int? = null

)
