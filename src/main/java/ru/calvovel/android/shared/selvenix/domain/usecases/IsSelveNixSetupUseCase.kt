/*
 * Reports whether SelveNix is set up by returning the repository's answer unchanged.
 */
package ru.calvovel.android.shared.selvenix.domain.usecases

import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class IsSelveNixSetupUseCase(
    private val selveNixRepository: SelveNixRepository,
) {
    suspend operator fun invoke() : Boolean {
        return selveNixRepository.isSelveNixSetup()
    }
}
