/*
 * Passes the daily reading goal unchanged to the repository's daily update and adds no checks of
 * its own.
 */
package ru.calvovel.android.selvenix.domain.usecase

import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class UpdateDailySelveNixUseCase(private val selveNixRepository: SelveNixRepository) {

    suspend operator fun invoke(goalToRead: Int) {
        selveNixRepository.updateDailySelveNix(goalToRead)
    }
}
