/*
 * Turns one repository call that switches auto-renewal for a subscription offer into a Result
 * whose code depends on both the outcome and the requested direction. invoke passes the offer id
 * and flag to the repository and maps its Either: Left becomes Failure, and Right becomes Success
 * carrying the status the repository returned.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.subscription.common.data.models.AutoRenewSubscriptionStatus
import ru.calvovel.android.subscription.common.domain.repository.AutoRenewLitresSubscriptionRepository

@AllOpen
class ChangeAutoRenewSubscriptionStatusUseCase(private val autoRenewLitresSubscriptionRepository: AutoRenewLitresSubscriptionRepository) {

    suspend operator fun invoke(
        isAutoRenewEnabled: Boolean,
        subscriptionOfferId: Long
    ): Result {
        // The repository takes the offer id first and the flag second, the reverse of invoke's own
        // parameter order. For example, a failing invoke(false, 7) yields Failure with the OFF
        // failed code.
        return when (val result = autoRenewLitresSubscriptionRepository.changeAutoRenewSubscriptionStatus(subscriptionOfferId, isAutoRenewEnabled)) {
            is Either.Left -> {
                Result.Failure(
                    if (isAutoRenewEnabled) CHANGE_AUTO_RENEW_SUBSCRIPTION_STATUS_ON_FAILED
                    else CHANGE_AUTO_RENEW_SUBSCRIPTION_STATUS_OFF_FAILED
                )
            }

            is Either.Right -> {
                Result.Success(
                    if (isAutoRenewEnabled) CHANGE_AUTO_RENEW_SUBSCRIPTION_STATUS_ON_SUCCESS
                    else CHANGE_AUTO_RENEW_SUBSCRIPTION_STATUS_OFF_SUCCESS,
                    result.value
                )
            }
        }
    }

    /**
     * code lets callers tell all four outcomes apart without checking the subclass, and only
     * Success carries a status.
     */
    sealed class Result {
        abstract val code: Int
        data class Success(override val code: Int, val status: AutoRenewSubscriptionStatus) : Result()
        data class Failure(override val code: Int) : Result()
    }

    companion object {
        const val CHANGE_AUTO_RENEW_SUBSCRIPTION_STATUS_ON_SUCCESS = -20002
        const val CHANGE_AUTO_RENEW_SUBSCRIPTION_STATUS_ON_FAILED = -20003
        const val CHANGE_AUTO_RENEW_SUBSCRIPTION_STATUS_OFF_SUCCESS = -20004
        const val CHANGE_AUTO_RENEW_SUBSCRIPTION_STATUS_OFF_FAILED = -20005
    }

}
