/*
 * Forwards a login to the repository's availability check and returns that result unchanged.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import ru.calvovel.android.auth.domain.AuthRepository

class CheckLoginAvailableUseCase(private val repository: AuthRepository) {

    suspend operator fun invoke(login: String) = repository.checkLoginAvailable(login)
}
