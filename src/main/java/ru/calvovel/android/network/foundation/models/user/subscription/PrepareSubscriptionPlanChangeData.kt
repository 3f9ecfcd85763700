/*
 * Holds the server's answer when a subscription tariff change is prepared: its price, effective
 * date, operation token and change mode, decoded with kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.purchase.MoneyDto
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Property names differ from the JSON keys, so the renamed fields carry SerialName, while price
 * keeps its own name.
 */
@Serializable
@OpenApiName("ChangeTariffResponseSerializer")
data class PrepareSubscriptionPlanChangeData(
    val price: MoneyDto,
    @SerialName("effective_date") val effectiveDate: String,
    @SerialName("operation_token") val operationToken: String,
    @SerialName("mode") val mode: PlanChangeModeDto
)
