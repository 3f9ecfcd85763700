/*
 * Adds the given amount to yearly progress by passing it straight to the repository, with no
 * validation of its sign or size.
 */
package ru.calvovel.android.shared.selvenix.domain.usecases

import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class IncreaseProgressYearlySelveNixUseCase(
    private val selveNixRepository: SelveNixRepository,
) {
    suspend operator fun invoke(progress: Int) {
        selveNixRepository.increaseProgressYearlySelveNix(progress)
    }
}
