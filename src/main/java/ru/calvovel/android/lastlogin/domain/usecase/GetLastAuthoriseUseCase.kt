/*
 * Reads the last sign-in method only when the LastAuthorise A/B test is enabled; otherwise it
 * returns null without touching the repository.
 */
package ru.calvovel.android.lastlogin.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.lastlogin.domain.LastAuthoriseRepository
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType

class GetLastAuthoriseUseCase (
    private val lastAuthoriseRepository: LastAuthoriseRepository,
    private val featureEnabledUseCase: AbTestEnabledUseCase,
) {

    suspend operator fun invoke(): LastAuthoriseType? {
        // The test check runs first, so a disabled test hides any stored value.
        return if (featureEnabledUseCase(ABTest.LastAuthorise)) {
            lastAuthoriseRepository.getLastAuthorise()
        } else {
            null
        }
    }
}
