/*
 * Holds a price decoded from JSON: a Float amount, a currency string and a nullable in-app product
 * id, each bound to its snake_case key.
 */
package ru.calvovel.android.network.foundation.models.books

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * OpenApiName gives a schema name that differs from the Kotlin class name.
 */
@Serializable
@OpenApiName("MoneyWithInAppProductSerializer")
data class PurchaseSetPriceDto(
        @SerialName("amount")
        val amount: Float,
        @SerialName("currency")
        val currency: String,
        @SerialName("in_app_product_id")
        val inAppProductId: String?
)
