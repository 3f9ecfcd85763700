/*
 * Loads the current user's payment info for checkout by getting or creating a user, refreshing it,
 * and reading payment info from the refreshed user. Failures come back as Left. A get-or-create
 * error becomes UnknownError carrying its code and message, while a refresh failure passes through
 * unchanged, and UserNotAuthorized also starts a relogin. On success, rebills are requested before
 * the Right result is returned.
 */
package ru.calvovel.android.checkout.core.domain.scenario

import ru.calvovel.android.checkout.core.domain.usecase.user.GetUserPaymentInfoUseCase
import ru.calvovel.android.checkout.core.domain.usecase.user.RefreshUserInfoFailure
import ru.calvovel.android.checkout.core.domain.usecase.user.RefreshUserInfoUseCase
import ru.calvovel.android.checkout.core.domain.usecase.user.RequestUserRebillsUseCase
import ru.calvovel.android.checkout.core.domain.usecase.user.StartReloginUserUseCase
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.common.domain.usecase.GetOrCreateUserUseCase

class RequestUserPaymentInfoScenario(
    private val getOrCreateUserUseCase: GetOrCreateUserUseCase,
    private val refreshUserInfoUseCase: RefreshUserInfoUseCase,
    private val userPaymentInfoUseCase: GetUserPaymentInfoUseCase,
    private val requestUserRebillsUseCase: RequestUserRebillsUseCase,
    private val startReloginUserUseCase: StartReloginUserUseCase,
) {
    /**
     * The Left value is destructured into code and message, so its type must provide component1
     * and component2.
     */
    suspend operator fun invoke(): Either<RefreshUserInfoFailure, UserPaymentInfo> = getOrCreateUserUseCase().fold(
        { (code: Int, message: String) ->
            Either.Left(RefreshUserInfoFailure.UnknownError(code, message))
        },
        { user: User ->
            refreshUserInfoUseCase(user).fold(
                { failure ->
                    if (failure == RefreshUserInfoFailure.UserNotAuthorized) {
                        // Relogin is only started here. The failure is still returned, so callers
                        // receive UserNotAuthorized, not a result obtained after relogin.
                        startReloginUserUseCase()
                    }
                    Either.Left(failure)
                },
                { refreshedUser: User ->
                    val userPaymentInfoResult = userPaymentInfoUseCase(refreshedUser)
                    // This runs only on the success path, after payment info has been read, and
                    // its return value is not used.
                    requestUserRebillsUseCase()
                    Either.Right(userPaymentInfoResult)
                }
            )
        }
    )
}
