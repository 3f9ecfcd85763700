package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/** Цена подборки */
@OpenApiName("MoneySerializer")
@Serializable
public data class PurchaseSetBonusesSetPriceDto(
    val amount: Float,
    val currency: String,
)
