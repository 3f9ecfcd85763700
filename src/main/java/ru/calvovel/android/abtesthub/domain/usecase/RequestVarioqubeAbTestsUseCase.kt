/*
 * Triggers the repository's backend A/B test request and suspends until it finishes; nothing is
 * returned to the caller.
 */
package ru.calvovel.android.abtesthub.domain.usecase

import ru.calvovel.android.abtesthub.domain.AbTestsRepository

class RequestVarioqubeAbTestsUseCase constructor(
    private val abTestsRepository: AbTestsRepository
) {
    suspend operator fun invoke() {
        return abTestsRepository
            .requestBackendVarioqubeAbTests()
    }

}
