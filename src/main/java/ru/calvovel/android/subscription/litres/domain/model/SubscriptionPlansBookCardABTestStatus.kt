/*
 * A serializable book-card experiment flag with a map from plan id to its tariff ids.
 */
package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPlansBookCardABTestStatus(
    @SerialName("enabled")
    val enabled: Boolean,
    @SerialName("plans")
    val planIdToTariffIdsMap: Map<Long, List<Int>>,
) {
    val planIds: List<Long> get() = planIdToTariffIdsMap.keys.toList()
    /**
     * Concatenates every plan's list, so a tariff id listed under two plans appears twice.
     */
    val tariffIds: List<Int> get() = planIdToTariffIdsMap.values.flatten()
}
