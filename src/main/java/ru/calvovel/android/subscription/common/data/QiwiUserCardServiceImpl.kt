/*
 * Serves saved QIWI cards through UserCardsService by delegating to RebillService, with both the
 * sync request and the cached lookup limited to RebillType.QIWI. getSavedCards reads cached
 * rebills without a network request. syncRebills is the call here that asks the service to fetch
 * them.
 */
package ru.calvovel.android.subscription.common.data

import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.checkout.parts.rebill.RebillService
import ru.calvovel.android.checkout.parts.rebill.getCachedRebills
import ru.calvovel.android.checkout.parts.rebill.model.RebillType

class QiwiUserCardServiceImpl(
    private val rebillService: RebillService
) : UserCardsService {
    override suspend fun syncRebills() {
        rebillService.requestRebills(setOf(RebillType.QIWI))
    }

    override fun getSavedCards(): List<RebillInfo> =
        rebillService.getCachedRebills(
            types = setOf(RebillType.QIWI)
        )

}
