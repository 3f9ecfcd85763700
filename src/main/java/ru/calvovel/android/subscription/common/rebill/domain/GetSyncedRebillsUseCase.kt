/*
 * Returns cached rebills grouped by payment system, requesting them from the service only when the
 * cache is empty.
 */
package ru.calvovel.android.subscription.common.rebill.domain

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.subscription.common.rebill.RebillService

public class GetSyncedRebillsUseCase(
    private val rebillService: RebillService
) {
    public suspend operator fun invoke(): Map<PaymentSystemDomain, List<RebillDomain>> {
        val savedRebills = rebillService.savedRebills
        if (savedRebills.isNotEmpty()) {
            return savedRebills
        }
        // The result is discarded; a failed request leaves the cache empty, so an empty map is
        // returned.
        rebillService.requestRebills()

        return rebillService.savedRebills
    }
}
