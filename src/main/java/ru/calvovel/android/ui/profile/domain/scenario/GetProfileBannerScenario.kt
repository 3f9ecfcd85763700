/*
 * Picks the banner for the profile screen: the old bonus program banner when its use case returns
 * one, otherwise None.
 */
package ru.calvovel.android.ui.profile.domain.scenario

import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.oldbonus.domain.usecase.GetOldBonusProgramBannerUseCase

class GetProfileBannerScenario(
    private val getOldBonusProgramBannerUseCase: GetOldBonusProgramBannerUseCase
) {
    operator fun invoke() = getOldBonusProgramBannerUseCase.invoke() ?: ProfileBannerDomain.None
}
