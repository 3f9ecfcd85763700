/*
 * Looks up a rebill by its id through the purchase repository and returns only its name.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPurchaseRepository

@AllOpen
class GetLitresSubscriptionRebillUseCase(private val repository: LitresSubscriptionPurchaseRepository) {

    suspend operator fun invoke(rebillId: String): String? {
        // When the repository finds no rebill, this returns null, so callers must handle that
        // case.
        return repository.getLitresSubscriptionRebill(rebillId)?.name
    }
}
