/*
 * Groups the values passed to checkout completion presentation into one immutable data class.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.model

import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Four fields are nullable, while purchaseTraceId and sourceInternal are always required.
 */
data class CheckoutCompletionArgs(
    val artId: Long?,
    val orderId: Int?,
    val earnedBonuses: Float?,
    val purchaseTraceId: String,
    val sourceInternal: SourceInternal,
    val landingBanner: CheckoutCompletionLandingBanner?,
)
