/*
 * Saves new user auth credentials by handing them unchanged to the repository's suspend update,
 * with no checks of its own.
 */
package ru.calvovel.android.account.domain.credentials

import ru.calvovel.android.core.models.UserAuthCredentials

class UpdateUserAuthCredentialsUseCase(
    private val userCredentialsRepository: UserCredentialsRepository
) {

    suspend operator fun invoke(userAuthCredentials: UserAuthCredentials) {
        userCredentialsRepository.updateUserAuthCredentials(userAuthCredentials)
    }
}
