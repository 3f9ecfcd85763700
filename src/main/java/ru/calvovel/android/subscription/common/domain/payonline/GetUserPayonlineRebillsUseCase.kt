/*
 * Returns the saved rebills for the PAYONLINE_CARD payment system from RebillService.
 */
package ru.calvovel.android.subscription.common.domain.payonline

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.subscription.common.rebill.RebillService

open class GetUserPayonlineRebillsUseCase(private val rebillService: RebillService) {

    open operator fun invoke(): List<RebillDomain> {
        // Indexing gives null when the map has no entry for the key, and orEmpty turns that into
        // an empty list rather than null.
        return rebillService.savedRebills[PaymentSystemDomain.PAYONLINE_CARD].orEmpty()
    }
}
