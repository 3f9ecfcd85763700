/*
 * Forwards the given flag unchanged to the session repository; the call does not suspend and
 * returns nothing.
 */
package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.authorization.domain.SessionRepository

class SetIsSessionWithAuthorisationUseCase(
    private val sessionRepository: SessionRepository
) {
    operator fun invoke(isSessionWithAuthorisation: Boolean) {
        sessionRepository.setIsSessionWithAuthorisation(isSessionWithAuthorisation)
    }
}
