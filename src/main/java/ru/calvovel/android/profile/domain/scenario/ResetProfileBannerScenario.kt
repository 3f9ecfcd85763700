/*
 * Resetting profile banners here means only resetting the old bonus program banner's local closed
 * value, which is done by invoking that single use case.
 */
package ru.calvovel.android.profile.domain.scenario

import ru.calvovel.android.oldbonus.domain.usecase.ResetLocalValueForCloseOldBonusProgramBannerUseCase

class ResetProfileBannerScenario(
    private val resetLocalValueForCloseOldBonusProgramBannerUseCase: ResetLocalValueForCloseOldBonusProgramBannerUseCase
) {

    operator fun invoke() = resetLocalValueForCloseOldBonusProgramBannerUseCase()

}
