/*
 * Gathers the current user's payment details in a fixed chain: get or create the user, refresh
 * their info, read their payment info, then request rebills. A failure in either of the first two
 * steps returns early as Either.Left.
 */
package ru.calvovel.android.checkout.domain.scenario

import ru.calvovel.android.checkout.domain.usecases.RequestUserRebillsUseCase
import ru.calvovel.android.checkout.domain.usecases.user.GetUserPaymentInfoUseCase
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoUseCase
import ru.calvovel.android.checkout.domain.usecases.user.StartReloginUserUseCase
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.usecase.GetOrCreateUserUseCase

class RequestUserPaymentInfoScenario(
    private val getOrCreateUserUseCase: GetOrCreateUserUseCase,
    private val refreshUserInfoUseCase: RefreshUserInfoUseCase,
    private val userPaymentInfoUseCase: GetUserPaymentInfoUseCase,
    private val requestUserRebillsUseCase: RequestUserRebillsUseCase,
    private val startReloginUserUseCase: StartReloginUserUseCase,
) {
    suspend operator fun invoke(): Either<RefreshUserInfoFailure, UserPaymentInfo> {
        // A Left from getting or creating the user carries a code and message, which are remapped
        // to UnknownError. A Right value must be non-null, or requireNotNull throws.
        val user = when (val userResult = getOrCreateUserUseCase()) {
            is Either.Left -> {
                val (code, message) = userResult.value
                return Either.Left(
                    RefreshUserInfoFailure.UnknownError(code, message)
                )
            }
            is Either.Right -> requireNotNull(userResult.value)
        }
        val refreshedUser = when (val userResult = refreshUserInfoUseCase(user)) {
            is Either.Left -> {
                // Only the UserNotAuthorized failure starts a relogin, and the failure is returned
                // in every case.
                if (userResult.value == RefreshUserInfoFailure.UserNotAuthorized) {
                    startReloginUserUseCase()
                }
                return Either.Left(userResult.value)
            }
            is Either.Right -> userResult.value
        }
        val userPaymentInfo = userPaymentInfoUseCase(refreshedUser)
        // Rebills are requested only after the payment info is read, and their result is not used.
        requestUserRebillsUseCase()
        return Either.Right(userPaymentInfo)
    }
}
