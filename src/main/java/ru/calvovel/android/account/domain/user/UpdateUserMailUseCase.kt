/*
 * Sets the email and confirmation flag on the given user, then copies them onto the stored current
 * user, persists and notifies, but only when both users have the same id.
 */
package ru.calvovel.android.account.domain.user

import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.models.User

class UpdateUserMailUseCase(
    private val userNotifyProvider: UserNotifyProvider,
    private val userDbRepository: UserDbRepository,
) {
    suspend operator fun invoke(currentUser: User, email: String, isConfirmed: Boolean) {
        val user = userDbRepository.getCurrentUser()
        // The passed user is changed even when the early return below skips persisting and
        // notifying.
        currentUser.email = email
        currentUser.setMailConfirmed(isConfirmed)
        if (user == null || user.userId != currentUser.userId) return
        user.email = email
        user.setMailConfirmed(isConfirmed)
        userDbRepository.fullUpdateUser(currentUser)
        userNotifyProvider.notifyUserUpdate(currentUser)
    }
}
