/*
 * Confirms a new phone by OTP code, then copies the result onto the locally held user. On success,
 * the returned number and confirmation flag are set on the user and passed to
 * updateUserPropUseCase. After that, a backup is requested and listeners are notified, in that
 * order. The use-case result is returned unchanged on every path.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.di.requestBackup
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UpdateUserPropUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.auth.domain.usecase.SetPhoneFailure
import ru.calvovel.android.auth.domain.usecase.SetPhoneUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData

class SetPhoneScenario(
    private val setPhoneUseCase: SetPhoneUseCase,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val updateUserPropUseCase: UpdateUserPropUseCase,
    private val userNotifyProvider: UserNotifyProvider,
    private val logger: Logger,
    private val getUserUseCase: GetUserUseCase
) {

    suspend operator fun invoke(otpId: String, code: String): Either<SetPhoneFailure, SetPhoneByOtpData> {
        val result = setPhoneUseCase(otpId, code)

        // A failure skips every local step.
        if (result !is Either.Right) return result

        val setPhoneData = result.value
        // With no local user, the phone change is still returned as success, but nothing is
        // updated locally.
        val user = getUserUseCase() ?: return result

        user.phone = setPhoneData.phoneNumber
        user.isPhoneConfirmed = setPhoneData.isPhoneConfirmed

        // The lambda hands back the same user object mutated above.
        updateUserPropUseCase {
            logger.d("Set phone confirmed: ${result.value.isPhoneConfirmed}")
            user
        }

        accountDependencyProvider.requestBackup()

        userNotifyProvider.notifyUserUpdate(user)

        return result
    }
}
