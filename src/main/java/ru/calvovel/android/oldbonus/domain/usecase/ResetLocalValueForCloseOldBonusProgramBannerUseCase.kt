/*
 * Resets the repository's local banner state through a single call to resetToDefault and returns
 * whatever that call returns.
 */
package ru.calvovel.android.oldbonus.domain.usecase

import ru.calvovel.android.oldbonus.domain.repository.OldBonusProgramBannerRepository

class ResetLocalValueForCloseOldBonusProgramBannerUseCase(
    private val oldBonusProgramBannerRepository: OldBonusProgramBannerRepository
) {
    operator fun invoke() = oldBonusProgramBannerRepository.resetToDefault()
}
