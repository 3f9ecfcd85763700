/*
 * updateRebills suspends, while the lookup by rebill id is synchronous and may return null.
 */
package ru.calvovel.android.subscription.domain.repository

import ru.calvovel.android.core.models.purchase.RebillDomain

interface LitresSubscriptionPurchaseRepository {
    suspend fun updateRebills()
    fun getLitresSubscriptionRebill(rebillId: String): RebillDomain?
}
