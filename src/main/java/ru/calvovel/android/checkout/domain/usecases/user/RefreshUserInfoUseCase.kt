/*
 * Fetches the current balance and returns it as an Either. A network failure becomes a
 * RefreshUserInfoFailure on the Left, while a successful result is written into the given user,
 * which is returned on the Right.
 */
package ru.calvovel.android.checkout.domain.usecases.user

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure.NetworkUnavailable
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure.UnknownError
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure.UserNotAuthorized
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure.WrongRequestParams
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RefreshUserInfoUseCase(
    private val userFoundationRepository: UserFoundationRepository,
    private val logger: Logger
) {

    suspend operator fun invoke(user: User): Either<RefreshUserInfoFailure, User> {
        // Logs the user's login at info level under the checkout tag before the balance request is
        // made.
        logger.i("checkout", "logs4support::Updating balance for ${user.login}")
        val balanceResult = userFoundationRepository.getUserBalance()
        return when (balanceResult) {
            is Either.Left -> {
                val balanceFailure = balanceResult.value
                // This when is used as an expression without an else, so it must cover every
                // NetworkFailure subtype; adding a new subtype stops compilation here.
                val refreshUserInfoFailure = when (balanceFailure) {
                    is NetworkFailure.NoConnection -> {
                        NetworkUnavailable
                    }

                    is NetworkFailure.HttpFailure -> {
                        // Only 403 and 422 get their own cases; any other code, for example 500,
                        // becomes UnknownError(500, message).
                        when (balanceFailure.code) {
                            403 -> UserNotAuthorized
                            422 -> WrongRequestParams
                            else -> UnknownError(balanceFailure.code, balanceFailure.message)
                        }
                    }
                }
                Either.Left(refreshUserInfoFailure)
            }

            is Either.Right -> {
                val balance = balanceResult.value
                // Changes the passed user in place, so every holder of this instance sees the new
                // currency and balance, and the returned Right wraps that same object.
                user.currency = balance.currency
                user.setCorrectBalance(balance.real)
                Either.Right(user)
            }
        }
    }
}
