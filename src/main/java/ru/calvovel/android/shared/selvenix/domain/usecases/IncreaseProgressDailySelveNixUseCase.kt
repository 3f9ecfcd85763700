/*
 * Adds the given amount to daily progress by passing it straight to the repository, with no
 * validation of its sign or size.
 */
package ru.calvovel.android.shared.selvenix.domain.usecases

import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class IncreaseProgressDailySelveNixUseCase(
    private val selveNixRepository: SelveNixRepository,
) {
    suspend operator fun invoke(progress: Int) {
        selveNixRepository.increaseProgressDailySelveNix(progress)
    }
}
