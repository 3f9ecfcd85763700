/*
 * Contract for reporting how a card subscription purchase ended, and from which analytics source.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.models.analytic.SourceInternal

interface PurchaseSubscriptionByCardHandler {
    fun onBelverexPurchaseEnd(isSuccessfully: Boolean, sourceInternal: SourceInternal)
}
