/*
 * Closes a profile banner according to its kind. Only the old bonus program alert has a close
 * action, and the other kinds are accepted and ignored.
 */
package ru.calvovel.android.ui.profile.domain.scenario

import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.oldbonus.domain.usecase.CloseOldBonusProgramBannerUseCase

class CloseProfileBannerScenario(
    private val closeOldBonusProgramBannerUseCase: CloseOldBonusProgramBannerUseCase,
) {
    /**
     * The when is the expression body, so it must cover every kind, and a new banner kind will not
     * compile until it is handled here.
     */
    operator fun invoke(profileBannerDomain: ProfileBannerDomain) = when (profileBannerDomain) {
        ProfileBannerDomain.OldBonusProgramAlert -> closeOldBonusProgramBannerUseCase.invoke()
        ProfileBannerDomain.None -> Unit
        ProfileBannerDomain.YearReview -> Unit
    }
}
