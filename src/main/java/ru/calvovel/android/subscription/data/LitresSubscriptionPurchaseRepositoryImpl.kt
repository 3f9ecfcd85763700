/*
 * Exposes rebills held by a rebill service: the lookup searches the service's current list, and
 * the update asks the service to request rebills.
 */
package ru.calvovel.android.subscription.data

import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.subscription.common.rebill.RebillService
import ru.calvovel.android.subscription.common.rebill.getRebills
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPurchaseRepository

class LitresSubscriptionPurchaseRepositoryImpl(
    private val rebillService: RebillService
) : LitresSubscriptionPurchaseRepository {

    /**
     * Returns the first rebill with a matching id, or null if none matches, without requesting new
     * data.
     */
    override fun getLitresSubscriptionRebill(rebillId: String): RebillDomain? {
        return rebillService.getRebills().find { it.id == rebillId }
    }

    override suspend fun updateRebills() {
        rebillService.requestRebills()
    }
}
