/*
 * Resets the locally stored value that records the old bonus program banner being closed, by
 * delegating to that use case.
 */
package ru.calvovel.android.ui.profile.domain.scenario

import ru.calvovel.android.oldbonus.domain.usecase.ResetLocalValueForCloseOldBonusProgramBannerUseCase

class ResetProfileBannerScenario(
    private val resetLocalValueForCloseOldBonusProgramBannerUseCase: ResetLocalValueForCloseOldBonusProgramBannerUseCase,
) {
    operator fun invoke() = resetLocalValueForCloseOldBonusProgramBannerUseCase.invoke()
}
