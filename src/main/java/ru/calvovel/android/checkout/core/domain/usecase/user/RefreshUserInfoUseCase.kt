/*
 * Refreshes a user's currency and balance from the account repository and turns its network errors
 * into RefreshUserInfoFailure values. On success the same User passed in is updated and returned
 * in Either.Right.
 */
package ru.calvovel.android.checkout.core.domain.usecase.user

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RefreshUserInfoUseCase(
    private val userFoundationRepository: UserFoundationRepository,
    private val logger: Logger
) {
    suspend operator fun invoke(user: User): Either<RefreshUserInfoFailure, User> {
        logger.i("Updating balance for ${user.login}")
        return when (val result = userFoundationRepository.getUserBalance()) {
            is Either.Left -> {
                // This when has no else, so it must cover every NetworkFailure subtype; a new
                // subtype needs a branch here.
                val failure = when (val error = result.value) {
                    is NetworkFailure.NoConnection -> RefreshUserInfoFailure.NetworkUnavailable
                    is NetworkFailure.HttpFailure -> {
                        // 403 maps to UserNotAuthorized and 422 to WrongRequestParams; any other
                        // code, say 500, becomes UnknownError keeping that code and the message.
                        when (error.code) {
                            403 -> RefreshUserInfoFailure.UserNotAuthorized
                            422 -> RefreshUserInfoFailure.WrongRequestParams
                            else -> RefreshUserInfoFailure.UnknownError(
                                errorCode = error.code,
                                errorMessage = error.message,
                            )
                        }
                    }
                }

                Either.Left(failure)
            }
            is Either.Right -> {
                val accountModel = result.value
                // apply mutates the caller's User in place and returns that same object, so the
                // caller's reference sees the new currency and balance; no copy is made.
                val newUser = user.apply {
                    currency = accountModel.currency
                    setCorrectBalance(accountModel.real)
                }

                Either.Right(newUser)
            }
        }
    }
}
