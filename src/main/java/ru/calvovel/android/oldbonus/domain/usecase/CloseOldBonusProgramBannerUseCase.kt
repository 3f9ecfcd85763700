/*
 * Closes the banner by a single delegation to the repository's setBannerClosed, with no check of
 * the flag's current state.
 */
package ru.calvovel.android.oldbonus.domain.usecase

import ru.calvovel.android.oldbonus.domain.repository.OldBonusProgramBannerRepository

class CloseOldBonusProgramBannerUseCase(
    private val oldBonusProgramBannerRepository: OldBonusProgramBannerRepository
) {
    operator fun invoke() = oldBonusProgramBannerRepository.setBannerClosed()
}
