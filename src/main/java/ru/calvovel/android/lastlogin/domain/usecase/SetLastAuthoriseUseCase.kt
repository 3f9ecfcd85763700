/*
 * Forwards the sign-in method to the repository without any A/B test check, so values are saved
 * even while reading returns null.
 */
package ru.calvovel.android.lastlogin.domain.usecase

import ru.calvovel.android.lastlogin.domain.LastAuthoriseRepository
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType

class SetLastAuthoriseUseCase (
    private val lastAuthoriseRepository: LastAuthoriseRepository,
) {

    suspend operator fun invoke(authorise: LastAuthoriseType) {
        lastAuthoriseRepository.setLastAuthorise(
            authoriseType = authorise
        )
    }

}
