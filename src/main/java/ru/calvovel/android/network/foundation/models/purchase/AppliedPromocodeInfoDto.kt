/*
 * Holds a promocode's discount, bonus period and id as decoded from snake_case JSON keys; the
 * bonus_month_count key decodes into a RenewableDurationDto object, not a plain count.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("SubscriptionPromocode")
data class AppliedPromocodeInfoDto(
    @SerialName("discount_type") val discountType: String,
    @SerialName("discount_value") val discountValue: Float,
    @SerialName("bonus_month_count")
    val bonusMonthCount: RenewableDurationDto,
    @SerialName("promocode_id") val promocodeId: Long
)
