/*
 * Confirms an OTP code to attach a phone number and, only on success, brings the user state in
 * line with the result. It refreshes the user, copies the returned phone fields onto the active
 * user, saves them when the stored user is the same account, then requests a backup and notifies
 * listeners.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.authorization.domain.usecase.SetPhoneFailure
import ru.calvovel.android.authorization.domain.usecase.SetPhoneUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData

class SetPhoneScenario(
    private val setPhoneUseCase: SetPhoneUseCase,
    private val loginDependencyProvider: LoginDependencyProvider,
    private val userNotifyProvider: UserNotifyProvider,
    private val getUserUseCase: GetUserUseCase,
    private val userDbRepository: UserDbRepository,
    private val refreshUserScenario: RefreshUserScenario,
) {

    /**
     * The use case result is returned unchanged; a Left skips every follow-up step and reaches the
     * caller as is.
     */
    suspend operator fun invoke(otpId: String, code: String): Either<SetPhoneFailure, SetPhoneByOtpData> {
        return setPhoneUseCase(otpId, code).also {
            if (it is Either.Right) {
                refreshUserScenario()
                // This read comes after the refresh, so the phone fields land on the user as it
                // stands afterwards.
                val activeUser = getUserUseCase()
                // With no active user, nothing is saved, backed up or notified.
                if (activeUser != null) {
                    activeUser.updateAttachedPhoneFields(it.value)
                    // Only persist when the stored user is the same account
                    val dbUser = userDbRepository.getCurrentUser()
                    // A null stored user or a different userId leaves the database as it is.
                    if (dbUser != null && dbUser.userId == activeUser.userId) {
                        dbUser.updateAttachedPhoneFields(it.value)
                        userDbRepository.fullUpdateUser(activeUser)
                    }
                    loginDependencyProvider.requestBackup()
                    userNotifyProvider.notifyUserUpdate(activeUser)
                }
            }
        }
    }
}
