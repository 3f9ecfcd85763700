/*
 * Suspend operations on a subscription; most return nullable values, while only the trial check
 * wraps its answer in a success-or-failure result.
 */
package ru.calvovel.android.subscription.litres.repository

import ru.calvovel.android.core.models.subscription.LitresSubscription

interface LitresSubscriptionRepository {
    suspend fun loadLitresSubscription(): LitresSubscription?

    suspend fun getCachedLitresSubscription(): LitresSubscription?

    suspend fun changeProlongation(activate: Boolean, offerId: Long): Int?

    suspend fun userHadTrialSubscription(): LitresSubscriptionNetworkResult<Boolean>
}
