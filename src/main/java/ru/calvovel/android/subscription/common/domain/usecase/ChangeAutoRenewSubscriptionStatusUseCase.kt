/*
 * Asks the repository to enable or disable auto-renew for an offer and turns the Either into a
 * Result. The Result carries a fixed negative code chosen by direction and outcome. The failure
 * detail from the repository is dropped; only the code remains.
 */
package ru.calvovel.android.subscription.common.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.subscription.common.data.models.AutoRenewSubscriptionStatus
import ru.calvovel.android.subscription.common.domain.repository.AutoRenewLitresSubscriptionRepository

@AllOpen
class ChangeAutoRenewSubscriptionStatusUseCase(private val repository: AutoRenewLitresSubscriptionRepository) {

    /**
     * code is one of four constants, chosen by whether auto-renew was being enabled and whether
     * the call succeeded.
     */
    sealed class Result {

        abstract val code: Int

        data class Success(
                override val code: Int,
                val status: AutoRenewSubscriptionStatus) : Result()

        data class Failure(override val code: Int) : Result()
    }

    /**
     * The flag comes first here, but the repository receives the offer id first.
     */
    suspend operator fun invoke(isAutoRenewEnabled: Boolean, subscriptionOfferId: Long): Result {
        return updateAutoRenewStatus(isAutoRenewEnabled, subscriptionOfferId)
    }

    private suspend fun updateAutoRenewStatus(isAutoRenewEnabled: Boolean, subscriptionOfferId: Long): Result {
        // For example, disabling an offer that fails gives Failure(-20005), while enabling one
        // that succeeds gives Success(-20002) with the returned status.
        return when (val result = repository.changeAutoRenewSubscriptionStatus(subscriptionOfferId, isAutoRenewEnabled)) {
            is Either.Left -> if (isAutoRenewEnabled) Result.Failure(code = -20003)
            else Result.Failure(code = -20005)
            is Either.Right -> if (isAutoRenewEnabled) Result.Success(
                    code = -20002,
                    status = result.value,
            )
            else Result.Success(
                    code = -20004,
                    status = result.value
            )
        }
    }
}
