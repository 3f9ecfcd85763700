/*
 * Switches auto-renewal on or off for one subscription offer and wraps the outcome in a Result.
 * The repository's two-sided result is folded so that its left side becomes Failure and its right
 * side becomes Success, which carries the returned status. The result code depends only on the
 * requested direction, not on anything the repository reports.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.domain.models.AutoRenewSubscriptionStatus
import ru.calvovel.android.subscription.domain.repository.AutoRenewLitresSubscriptionRepository

@AllOpen
class ChangeAutoRenewSubscriptionStatusUseCase(private val autoRenewLitresSubscriptionRepository: AutoRenewLitresSubscriptionRepository) {
    /**
     * Callers can read code on either subtype without checking which one they got, but only
     * Success carries the new status.
     */
    sealed class Result {
        abstract val code: Int

        data class Success(
            override val code: Int,
            val status: AutoRenewSubscriptionStatus
        ) : Result()

        data class Failure(override val code: Int) : Result()
    }

    // Result codes: -20002/-20003 for enabling, -20004/-20005 for disabling (success/failure)
    suspend operator fun invoke(
        isAutoRenewEnabled: Boolean,
        subscriptionOfferId: Long
    ): Result = autoRenewLitresSubscriptionRepository.changeAutoRenewSubscriptionStatus(
        subscriptionOfferId,
        isAutoRenewEnabled
    ).fold(
        ifLeft = {
            Result.Failure(
                if (isAutoRenewEnabled) -20003
                else -20005
            )
        },
        ifRight = {
            Result.Success(
                if (isAutoRenewEnabled) -20002
                else -20004,
                it
            )
        }
    )
}
