/*
 * Hands progress unchanged to the repository's daily increase, with no check of its value or the
 * goal's date.
 */
package ru.calvovel.android.selvenix.domain.usecase

import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class IncreaseProgressDailySelveNixUseCase(
    private val selveNixRepository: SelveNixRepository
) {
    suspend operator fun invoke(progress: Int) {
        selveNixRepository.increaseProgressDailySelveNix(progress)
    }
}
