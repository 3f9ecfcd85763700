/*
 * Signs a user in and reconciles the result with the profile already stored on the device. invoke
 * may first back up reader settings, then calls authenticate, which runs the auth use case,
 * fetches user info with the returned sid and stamps login and login type onto the credentials.
 * invoke then compares the new user with the stored profile and credentials and either returns the
 * new data as is or passes old and new to the merge scenario. A failure at auth, at the user info
 * request or at merge returns as Either.Left, and no later step runs after it.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.bookposition.domain.usecase.ClearLastSyncTypeForArtUseCase
import ru.calvovel.android.core.models.LoginType
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either

class AuthUserScenario(
    private val authUseCase: AuthUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val mergeUsersScenario: MergeUsersScenario,
    private val backupUserReaderSettingsUseCase: BackupUserReaderSettingsUseCase,
    private val clearLastSyncTypeForArtUseCase: ClearLastSyncTypeForArtUseCase,
) {

    /**
     * Chains two calls: the auth use case yields credentials, and its sid is used to request user
     * info. A Left from auth is returned unchanged. A Left from the info request is wrapped as
     * AuthFailure.RequestFailure.
     */
    private suspend fun authenticate(
        authType: AuthType,
        sourceInternal: SourceInternal,
        needSaveToCM: Boolean,
        needSendAnalytic: Boolean,
    ): Either<AuthFailure, AuthProfileCombined> {
        return when (val authResult = authUseCase.invoke(
            authType = authType,
            sourceInternal = sourceInternal,
            saveToCredManager = needSaveToCM,
            sendAuthAnalytic = needSendAnalytic
        )) {
            is Either.Left -> authResult
            is Either.Right -> {
                val authCredentials = authResult.value
                val sid = authCredentials.sid
                val userResult = requestUserInfoUseCase.invoke(sid)
                when (userResult) {
                    is Either.Left -> Either.Left(AuthFailure.RequestFailure(userResult.value))
                    is Either.Right -> {
                        val user = userResult.value
                        // Only ByLogin carries a login of its own. For phone, OTP and one-time sid
                        // the login reported by the user info request is kept.
                        val loginFromAuthFlow = when (authType) {
                            is AuthType.ByLogin -> authType.login
                            is AuthType.ByPhone,
                            is AuthType.ByOtp,
                            is AuthType.ByOnetimeSid -> null
                        }
                        if (loginFromAuthFlow != null) {
                            // use login from auth flow
                            user.login = loginFromAuthFlow
                        }
                        val authCredentialsWithLogin = authCredentials.copy(
                            login = user.login,
                            loginType = when (authType) {
                                is AuthType.ByLogin -> LoginType.LoginPassword
                                is AuthType.ByOtp -> LoginType.Otp
                                is AuthType.ByPhone -> LoginType.LoginPassword
                                is AuthType.ByOnetimeSid -> LoginType.OneTimeSid
                            }
                        )
                        Either.Right(AuthProfileCombined(user, authCredentialsWithLogin))
                    }
                }
            }
        }
    }

    suspend operator fun invoke(
        authType: AuthType,
        sourceInternal: SourceInternal,
        needMerge: Boolean = true,
        saveToCredManager: Boolean,
        sendAuthAnalytic: Boolean,
        mergeType: MergeType,
    ): Either<AuthFailure, AuthProfileCombined> {

        // The backup runs before authentication, so it happens even when authentication then
        // fails. It is skipped when needMerge is false.
        if (needMerge) backupUserReaderSettingsUseCase()

        val authResult = authenticate(
            authType = authType,
            sourceInternal = sourceInternal,
            needSaveToCM = saveToCredManager,
            needSendAnalytic = sendAuthAnalytic
        )
        return when (authResult) {
            is Either.Left -> authResult
            is Either.Right -> {
                val authData = authResult.value
                // The stored profile and credentials are read only after a successful auth, and
                // each may be null.
                val currentProfile = getUserUseCase()
                val currentAuthCredentials = getUserCredentialsUseCase()

                // Sync type is cleared when nothing is stored or the user id changes. Signing in
                // again as the same userId keeps it.
                if (currentProfile == null || currentProfile.userId != authData.user.userId) {
                    clearLastSyncTypeForArtUseCase()
                }

                // Merge is skipped if there is no stored profile or credentials, or if the caller
                // passed needMerge = false. The credentials are rebuilt with login taken from the
                // user, which authenticate has already set.
                if (currentProfile == null || !needMerge || currentAuthCredentials == null) {
                    Either.Right(
                        AuthProfileCombined(
                            user = authData.user,
                            userAuthCredentials = UserAuthCredentials(
                                authData.userAuthCredentials.sid,
                                authData.user.login,
                                authData.userAuthCredentials.password,
                                authData.userAuthCredentials.loginType
                            )
                        )
                    )
                } else {
                    // Old and new users and credentials go to the merge scenario with the caller's
                    // mergeType. A merge error is wrapped as AuthFailure.RequestFailure, and a
                    // success is returned unchanged.
                    when (val mergeResult = mergeUsersScenario(
                        oldUser = currentProfile,
                        newUser = authData.user,
                        oldUserAuthCredentials = currentAuthCredentials,
                        newUserAuthCredentials = UserAuthCredentials(
                            authData.userAuthCredentials.sid,
                            authData.user.login,
                            authData.userAuthCredentials.password,
                            authData.userAuthCredentials.loginType
                        ),
                        mergeType = mergeType
                    )) {
                        is Either.Left -> Either.Left(AuthFailure.RequestFailure(mergeResult.value))
                        is Either.Right -> mergeResult
                    }
                }
            }
        }
    }
}
