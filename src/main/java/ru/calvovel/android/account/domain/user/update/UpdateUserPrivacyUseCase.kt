/*
 * Sends the new privacy setting to the server and, only after that succeeds, sets it on the given
 * user, saves it if that user is the stored current user, requests a backup and notifies
 * listeners. A wrapper without suspend launches the same flow in the account scope.
 */
package ru.calvovel.android.account.domain.user.update

import kotlinx.coroutines.launch

import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.settings.UserProfilePrivacy
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class UpdateUserPrivacyUseCase(
    private val userFoundationRepository: UserFoundationRepository,
    private val loginDependencyProvider: LoginDependencyProvider,
    private val userNotifyProvider: UserNotifyProvider,
    private val userAccountScope: UserAccountScope,
    private val userDbRepository: UserDbRepository
) {

    suspend operator fun invoke(user: User, profilePrivacy: UserProfilePrivacy): Either<NetworkFailure, User> {
        val updateUserPrivacyResult = userFoundationRepository.updateUserPrivacy(profilePrivacy)
        // On failure the Left comes back unchanged, so nothing local is changed, saved, backed up
        // or notified.
        if (updateUserPrivacyResult is Either.Left) return updateUserPrivacyResult
        user.userPrivacy = profilePrivacy.value
        val currentUser = userDbRepository.getCurrentUser()
        // The database is only written when ids match, and the write uses the passed-in user, not
        // the loaded one.
        if (currentUser != null && currentUser.userId == user.userId) {
            currentUser.userPrivacy = profilePrivacy.value //copy privacy value to original currentUser
            userDbRepository.fullUpdateUser(user)
        }
        loginDependencyProvider.requestBackup()
        userNotifyProvider.notifyUserUpdate(user)
        return Either.Right(user)
    }

    @Deprecated("Используйте suspend версию")
    fun invokeJava(user: User, profilePrivacy: String) {
        userAccountScope.launch{
            // first throws if no entry's value equals the string, and the Either result is
            // discarded.
            invoke(user, UserProfilePrivacy.entries.first { it.value == profilePrivacy })
        }
    }

}
