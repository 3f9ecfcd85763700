/*
 * Holds the inputs for the checkout completion screen, where the art, order and earned bonus
 * values may each be absent.
 */
package ru.calvovel.android.checkout.completion.presentation.model

import ru.calvovel.android.core.models.analytic.SourceInternal

data class CheckoutCompletionArgs(
    val artId: Long?,
    val orderId: Int?,
    val earnedBonuses: Float?,
    val purchaseTraceId: String,
    val sourceInternal: SourceInternal,
)
