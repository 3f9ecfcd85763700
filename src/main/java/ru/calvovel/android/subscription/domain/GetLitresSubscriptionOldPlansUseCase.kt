/*
 * Passes straight through to the price repository and returns its Success or Fail unchanged; the
 * class and its call are declared open.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPriceRepository

@AllOpen
open class GetLitresSubscriptionOldPlansUseCase(
    private val litresSubscriptionPriceRepository: LitresSubscriptionPriceRepository,
) {
    open suspend operator fun invoke() = litresSubscriptionPriceRepository.getSubscriptionWithBestPrice()
}
