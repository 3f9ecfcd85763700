/*
 * Carries a price, an amount with its currency, plus an optional in-app product id, mapped to and
 * from JSON by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The product id uses the JSON key in_app_product_id and may be null.
 */
@Serializable
@OpenApiName("MoneyWithInAppProductSerializer")
data class PurchaseSetPriceDto(
    val amount: Float,
    val currency: String,
    @SerialName("in_app_product_id") val inAppProductId: String?
)
