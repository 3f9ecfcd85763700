/*
 * Replaces the stored auth credentials and the user record in one call, then removes the auth sid
 * held by the dependency provider.
 */
package ru.calvovel.android.account.domain.user

import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.credentials.UserCredentialsRepository
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserAuthCredentials

class FullUpdateUserUseCase(
    private val userDbRepository: UserDbRepository,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val sidRepository: UserCredentialsRepository
) {
    suspend operator fun invoke(user: User, authCredentials: UserAuthCredentials) {
        sidRepository.updateUserAuthCredentials(authCredentials)
        userDbRepository.fullUpdateUser(user)
        // This runs only after both updates return, so if either one throws, the sid stays in
        // place.
        accountDependencyProvider.removeAuthSid()
    }
}
