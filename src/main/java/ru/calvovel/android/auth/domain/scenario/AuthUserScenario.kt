/*
 * Signs a user in and returns the resulting User, optionally merging it with the user already
 * stored on the device. First, authenticate calls the auth use case to get a uid, fetches that
 * uid's user info, and stamps the login type onto it, along with any login or password the
 * AuthType carries. Then invoke looks up the current user and, when one exists and merging is
 * requested, hands both users to the merge scenario. Every failure comes back as a Left
 * AuthFailure, with network failures wrapped in RequestFailure.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.auth.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.auth.domain.usecase.auth.AuthUseCase
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CommonNetworkFailure

class AuthUserScenario(
    private val authUseCase: AuthUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
    private val mergeUsersScenario: MergeUsersScenario,
) {

    suspend operator fun invoke(
        authType: AuthType,
        sourceInternal: SourceInternal,
        needMerge: Boolean = true,
    ): Either<AuthFailure, User> {
        return when (val authenticationResult = authenticate(authType, sourceInternal)) {
            is Either.Left -> authenticationResult
            is Either.Right -> {
                val authenticatedUser = authenticationResult.value
                val currentUser = getUserUseCase()
                // With no stored user there is nothing to merge into, so the freshly authenticated
                // user is returned as is; needMerge = false skips the merge even when a user is
                // present.
                if (currentUser == null || !needMerge) return Either.Right(authenticatedUser)
                // A merge failure is a network failure and is re-wrapped as
                // AuthFailure.RequestFailure; on success the caller receives the merged user, not
                // authenticatedUser.
                mergeUsersScenario(currentUser, authenticatedUser).let { mergeUsersResult ->
                    when (mergeUsersResult) {
                        is Either.Left -> Either.Left(AuthFailure.RequestFailure(networkFailure = mergeUsersResult.value))
                        is Either.Right -> mergeUsersResult
                    }
                }
            }
        }
    }

    private suspend fun authenticate(
        authType: AuthType,
        sourceInternal: SourceInternal
    ): Either<AuthFailure, User> =
        when (val authenticationResult = authUseCase(authType, sourceInternal)) {
            is Either.Left -> authenticationResult
            is Either.Right -> {
                val uid = authenticationResult.value
                // A user-info failure is wrapped first in CommonNetworkFailure.Foundation and then
                // in RequestFailure, so callers see the same failure type as for a merge error.
                when (val userInfo = requestUserInfoUseCase(uid)) {
                    is Either.Left -> Either.Left(
                        AuthFailure.RequestFailure(networkFailure = CommonNetworkFailure.Foundation(userInfo.value))
                    )
                    is Either.Right -> {
                        // apply changes the fetched user in place; ByLogin and ByPhone get the
                        // same loginType value, and login and password are set only when the
                        // AuthType supplies one, so OTP, PIN and one-time-sid sign-ins keep the
                        // fetched values.
                        userInfo.value.apply {
                            loginType = when (authType) {
                                is AuthType.ByOtp -> 10
                                is AuthType.ByLogin -> 0
                                is AuthType.ByOnetimeSid -> 9
                                is AuthType.ByPhone -> 0
                                is AuthType.ByPin -> 1
                            }
                            // Only login-based authorization carries a login
                            when (authType) {
                                is AuthType.ByLogin -> authType.login
                                is AuthType.ByPhone,
                                is AuthType.ByOtp,
                                is AuthType.ByPin,
                                is AuthType.ByOnetimeSid -> null
                            }?.let { login = it }
                            // Login and phone authorization carry a password
                            when (authType) {
                                is AuthType.ByLogin -> authType.password
                                is AuthType.ByPhone -> authType.password
                                is AuthType.ByOtp,
                                is AuthType.ByPin,
                                is AuthType.ByOnetimeSid -> null
                            }?.let { password = it }
                        }.let { user ->
                            Either.Right(user)
                        }
                    }
                }
            }
        }
}
