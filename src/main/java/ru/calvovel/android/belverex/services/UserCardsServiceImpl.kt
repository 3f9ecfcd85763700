/*
 * Exposes the user's saved payment cards through RebillService. getSavedCards reads only cached
 * rebills of the PAYONLINE and SBER types. syncRebills asks the service to request every rebill
 * type.
 */
package ru.calvovel.android.belverex.services

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.checkout.parts.rebill.RebillService
import ru.calvovel.android.checkout.parts.rebill.getCachedRebills
import ru.calvovel.android.checkout.parts.rebill.model.RebillType

class UserCardsServiceImpl(
    private val rebillService: RebillService
) : UserCardsService {
    override fun getSavedCards(): List<RebillInfo> {
        return rebillService.getCachedRebills(
            setOf(RebillType.PAYONLINE, RebillType.SBER)
        )
    }

    override suspend fun syncRebills() {
        // The call suspends until requestRebills finishes, and any exception it throws is rethrown
        // to the caller.
        coroutineScope {
            async {
                rebillService.requestRebills(RebillType.entries.toSet())
            }.await()
        }
    }
}
