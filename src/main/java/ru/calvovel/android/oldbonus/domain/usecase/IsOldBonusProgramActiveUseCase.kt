/*
 * Treats the program as active for every remote value except DEFAULT_HIDE_BANNER_AND_BONUS and
 * ignores the local closed flag, so it stays active after the banner is closed.
 */
package ru.calvovel.android.oldbonus.domain.usecase

import ru.calvovel.android.oldbonus.domain.model.OldBonusProgramAlertRemoteValue
import ru.calvovel.android.oldbonus.domain.repository.OldBonusProgramBannerRepository

class IsOldBonusProgramActiveUseCase(
    private val oldBonusProgramBannerRepository: OldBonusProgramBannerRepository
) {
    operator fun invoke(): Boolean {
        return oldBonusProgramBannerRepository.fromRemote != OldBonusProgramAlertRemoteValue.DEFAULT_HIDE_BANNER_AND_BONUS
    }
}
