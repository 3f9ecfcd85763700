/*
 * Wraps one PromotionType as a JSON body whose only key is promotion_type.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivatePromotionRequest(
    @SerialName("promotion_type") val promotionType: PromotionType
)
