/*
 * Data handed to the checkout completion screen; only purchaseTraceId and sourceInternal are
 * required, and landingBannerName may be omitted.
 */
package ru.calvovel.android.purchases.common.domain.model

import ru.calvovel.android.core.models.analytic.SourceInternal

data class CheckoutCompletionScreenArgs(
    val artId: Long?,
    val orderId: Int?,
    val earnedBonuses: Float?,
    val purchaseTraceId: String,
    val sourceInternal: SourceInternal,
    val landingBannerName: String? = null,
)
