/*
 * Request body that is serialized to JSON with snake_case keys to confirm a switch to another
 * subscription tariff.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmSubscriptionPlanChangeRequest(
    @SerialName("operation_token")
    val operationToken: String,
    @SerialName("tariff_id")
    val chosenTariffId: Int,
    @SerialName("mode")
    val mode: String,
)
