/*
 * Waits for the user's balance to change after a top-up by polling the user repository through
 * RetryTask until balanceChanged(oldBalance) holds. It then merges the two failure layers, a
 * timeout and a network error, into one TopUpByUserFailure result and logs each outcome for
 * support.
 */
package ru.calvovel.android.checkout.parts.checktopup.data

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.checkout.parts.checktopup.domain.TopUpRepository
import ru.calvovel.android.checkout.parts.checktopup.failures.TopUpByUserFailure
import ru.calvovel.android.checkout.utils.RetryTask
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.user.account.DetailedUserAccountModel

class TopUpRepositoryImpl(
    private val currentTimeProvider: CurrentTimeProvider,
    private val userFoundationRepository: UserFoundationRepository,
    private val logger: Logger,
) : TopUpRepository {

    override suspend fun awaitUpdatingBalance(oldBalance: Float): Either<TopUpByUserFailure, DetailedUserAccountModel> {
        logger.i("checkout", "logs4support::attempt to request balance")
        // Requests the balance repeatedly until the check passes or the retry task runs out of time
        return RetryTask(
            task = userFoundationRepository::getUserBalance,
            isSuccess = { it.balanceChanged(oldBalance) },
            currentTimeProvider = currentTimeProvider
        ).run().mapLeft {
            // An outer Left means the retry gave up without a passing check. Its value is never
            // inspected, so every such outcome becomes MoneyTimeExpired.
            logger.i("checkout", "logs4support::Balance checking failed: time is out. Failing topUp.")
            TopUpByUserFailure.Domain.MoneyTimeExpired
        }.mapRight {
            // Right wraps the request's own Either, which can still be a NetworkFailure. That
            // failure is converted here, and flatten then joins both layers into one Either.
            it.mapLeft { networkFailure ->
                logger.i("checkout", "logs4support::Balance checking failed. Failing topUp: $networkFailure")
                TopUpByUserFailure.from(networkFailure)
            }.mapRight { userAccountModel ->
                logger.i("checkout", "logs4support::Balance updated successfully. Balance: ${userAccountModel.real}")
                userAccountModel
            }
        }.flatten()
    }
}
