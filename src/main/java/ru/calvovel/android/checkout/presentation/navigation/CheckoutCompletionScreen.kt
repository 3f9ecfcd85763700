/*
 * Data-class Screen compared by value; artId, orderId and earnedBonuses may be null, the trace id
 * and source may not.
 */
package ru.calvovel.android.checkout.presentation.navigation

import ru.calvovel.android.core.models.analytic.SourceInternal

data class CheckoutCompletionScreen(
    val artId: Long?,
    val orderId: Int?,
    val earnedBonuses: Float?,
    val purchaseTraceId: String,
    val sourceInternal: SourceInternal,
) : Screen
