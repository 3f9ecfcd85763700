/*
 * Asks the purchase repository to refresh subscription rebills; invoke returns Unit, so callers
 * get no result to inspect.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPurchaseRepository

@AllOpen
class UpdateLitresSubscriptionRebillsUseCase(
    private val repository: LitresSubscriptionPurchaseRepository
) {
    suspend operator fun invoke() {
        repository.updateRebills()
    }
}
