/*
 * Confirms a phone number with an OTP code and attaches it to the current user. The outcome of
 * setPhoneUseCase is reported to analytics as a phone-with-password authorization. On success the
 * returned phone data is copied onto the user, saved, backed up and announced to listeners. A
 * failure is returned as Left before the user is read.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.di.requestBackup
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UpdateUserPropUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.auth.analytics.AuthAnalytics
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.auth.domain.usecase.SetPhoneFailure
import ru.calvovel.android.auth.domain.usecase.SetPhoneUseCase
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

class RalvaNoNumberScenario(
    val setPhoneUseCase: SetPhoneUseCase,
    val getUserUseCase: GetUserUseCase,
    val authAnalytics: AuthAnalytics,
    val accountDependencyProvider: AccountDependencyProvider,
    val updateUserPropUseCase: UpdateUserPropUseCase,
    val userNotifyProvider: UserNotifyProvider,
    val logger: Logger
) {
    /**
     * Returns Left with the SetPhoneFailure from setPhoneUseCase, or Right with the same User
     * instance after it has been changed.
     */
    suspend operator fun invoke(
        otpId: String,
        code: String,
        userPhoneNumber: UserPhoneNumber,
        isPhoneAvailable: Boolean,
        sourceInternal: SourceInternal
    ): Either<SetPhoneFailure, User> {
        val setPhoneResult = setPhoneUseCase(otpId, code)
        val authType =
            AuthorizationCommonType.PhoneWithPassword(
                userPhoneNumber = userPhoneNumber,
            )
        // Analytics fire for both outcomes before the early return, always with isUserExist true;
        // a failure also sends its errorText.
        when (setPhoneResult) {
            is Either.Left -> authAnalytics.authFailure(
                authorisationType = authType,
                isPhoneAvailable = isPhoneAvailable,
                source = sourceInternal,
                isUserExist = true,
                text = setPhoneResult.value.errorText
            )

            is Either.Right -> authAnalytics.authSuccess(
                authorisationType = authType,
                isPhoneAvailable = isPhoneAvailable,
                source = sourceInternal,
                isUserExist = true
            )
        }
        val setPhoneData = when (setPhoneResult) {
            is Either.Left -> return setPhoneResult
            is Either.Right -> setPhoneResult.value
        }
        // requireNotNull throws IllegalArgumentException when there is no current user, after
        // analytics has already recorded success.
        val user = requireNotNull(getUserUseCase())
        user.phone = setPhoneData.phoneNumber
        user.isPhoneConfirmed = setPhoneData.isPhoneConfirmed
        user.phoneCountryCode = setPhoneData.countryCode
        // Setting a phone marks the account as no longer temporary.
        user.setIsTemporaryAccount(false)
        user.isPhoneConfirmed = setPhoneData.isPhoneConfirmed
        // The in-memory user is changed first, then handed to updateUserPropUseCase with the phone
        // data and this scenario.
        updateUserPropUseCase(PhoneUserUpdate(user, setPhoneData, this))
        accountDependencyProvider.requestBackup()
        userNotifyProvider.notifyUserUpdate(user)
        return Either.Right(user)
    }
}
