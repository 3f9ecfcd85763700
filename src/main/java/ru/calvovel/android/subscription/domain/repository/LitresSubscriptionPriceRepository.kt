/*
 * Callers of the price lookup branch on Success, which carries the plans, or the data-less Fail
 * singleton.
 */
package ru.calvovel.android.subscription.domain.repository

interface LitresSubscriptionPriceRepository {
    suspend fun getSubscriptionWithBestPrice(): Result

    sealed class Result {
        data class Success(val litresSubscriptions: LitresSubscriptions) : Result()

        object Fail : Result()
    }
}
