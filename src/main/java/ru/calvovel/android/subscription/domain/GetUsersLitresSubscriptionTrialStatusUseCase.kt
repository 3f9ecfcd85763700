/*
 * Produces a trial-status flag by checking the purchase repository first and querying the network
 * repository only when that repository reports a purchased trial.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPurchaseRepository
import ru.calvovel.android.subscription.litres.repository.LitresSubscriptionNetworkFailure
import ru.calvovel.android.subscription.litres.repository.LitresSubscriptionNetworkSuccess
import ru.calvovel.android.subscription.litres.repository.LitresSubscriptionRepository

@AllOpen
class GetUsersLitresSubscriptionTrialStatusUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionRepository,
    private val litresSubscriptionPurchaseRepository: LitresSubscriptionPurchaseRepository,
) {

    /**
     * Returns true when the purchase check is false or null, and also true when the network call
     * fails. Only a successful network result can yield false.
     */
    suspend operator fun invoke(): Boolean {
        val hasPurchasedTrial = litresSubscriptionPurchaseRepository.hasTrialLitresSubscription()

        if (hasPurchasedTrial != true) {
            return true
        }

        return when (val result = litresSubscriptionRepository.userHadTrialSubscription()) {
            is LitresSubscriptionNetworkFailure -> true
            else -> (result as LitresSubscriptionNetworkSuccess<Boolean>).result
        }
    }
}
