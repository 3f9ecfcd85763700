/*
 * Clears the stored user auth credentials by passing the call straight to the repository's suspend
 * method.
 */
package ru.calvovel.android.account.domain.credentials

class ClearUserAuthCredentialsUseCase(
    private val userCredentialsRepository: UserCredentialsRepository
) {

    suspend operator fun invoke() = userCredentialsRepository.clearUserAuthCredentials()
}
