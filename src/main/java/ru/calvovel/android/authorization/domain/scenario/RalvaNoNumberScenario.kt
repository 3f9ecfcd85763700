/*
 * Completes attaching a phone number to the signed-in user with a one-time password. It submits
 * the OTP id and code, and reports the outcome to analytics as a phone-with-password sign-in. On
 * success it loads the user, copies the returned phone fields onto it, saves it only if it is
 * still the current database user, requests a backup and notifies listeners. A failure is returned
 * unchanged once it has been reported.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.analytics.AuthFailedAnalyticData
import ru.calvovel.android.authorization.domain.usecase.SetPhoneFailure
import ru.calvovel.android.authorization.domain.usecase.SetPhoneUseCase
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData

class RalvaNoNumberScenario(
    private val setPhoneUseCase: SetPhoneUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val authAnalytics: AuthAnalytics,
    private val loginDependencyProvider: LoginDependencyProvider,
    private val userNotifyProvider: UserNotifyProvider,
    private val userDbRepository: UserDbRepository
) {
    suspend operator fun invoke(
        otpId: String,
        code: String,
        userPhoneNumber: UserPhoneNumber,
        isPhoneAvailable: Boolean,
        sourceInternal: SourceInternal
    ): Either<SetPhoneFailure, User> {
        val setPhoneByOtpResult = setPhoneUseCase(otpId, code)
        val analyticCommonType = AuthorizationCommonType.PhoneWithPassword(userPhoneNumber)
        return when (setPhoneByOtpResult) {
            is Either.Left -> {
                val errorData = AuthFailedAnalyticData.CommonError(setPhoneByOtpResult.value.errorText)
                authAnalytics.authFailure(analyticCommonType, isPhoneAvailable, sourceInternal, true, errorData)
                // The Left already has the function's failure type, so it is returned as-is.
                setPhoneByOtpResult
            }
            is Either.Right -> {
                authAnalytics.authSuccess(analyticCommonType, isPhoneAvailable, sourceInternal, true)
                // requireNotNull throws IllegalArgumentException if no user is available, so a
                // successful phone set with no loaded user ends in an exception rather than a
                // Left.
                val user = requireNotNull(getUserUseCase())
                updateUser(user, setPhoneByOtpResult.value)
                loginDependencyProvider.requestBackup()
                userNotifyProvider.notifyUserUpdate(user)
                Either.Right(user)
            }
        }
    }

    // Persists the phone fields only when the given user is still the current one in the database.
    private suspend fun updateUser(user: User, setPhoneByOtpData: SetPhoneByOtpData) {
        // Mutates the passed object in place, so the user later notified and returned carries the
        // new fields even when nothing is saved.
        user.updateAttachedPhoneFields(setPhoneByOtpData)
        val currentUser = userDbRepository.getCurrentUser()
        // Nothing is saved when the database has no current user or its userId differs from this
        // one.
        if (currentUser != null && user.userId == currentUser.userId) {
            currentUser.updateAttachedPhoneFields(setPhoneByOtpData)
            userDbRepository.fullUpdateUser(user)
        }
    }
}

/**
 * Copies the phone, its confirmation flag and the country code from the OTP result, and always
 * clears the temporary-account flag.
 */
fun User.updateAttachedPhoneFields(setPhoneByOtpData: SetPhoneByOtpData) {
    phone = setPhoneByOtpData.phoneNumber
    setPhoneConfirmed(setPhoneByOtpData.isPhoneConfirmed)
    phoneCountryCode = setPhoneByOtpData.countryCode
    setIsTemporaryAccount(false)
}
