/*
 * Request body holding the chosen tariff's id, sent under the JSON key tariff_id.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrepareSubscriptionPlanChangeRequest(
    @SerialName("tariff_id") val chosenTariffId: Int
)
