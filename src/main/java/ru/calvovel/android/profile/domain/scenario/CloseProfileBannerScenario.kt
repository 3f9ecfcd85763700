/*
 * Dismisses a profile banner. Only the year-review banner has a close action, and it is delegated
 * to its use case. None and the old bonus program alert do nothing.
 */
package ru.calvovel.android.profile.domain.scenario

import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.year.review.domain.close.CloseYearReviewOnProfileUseCase

class CloseProfileBannerScenario(
    private val closeYearReviewOnProfileUseCase: CloseYearReviewOnProfileUseCase
) {

    operator fun invoke(profileBannerDomain: ProfileBannerDomain) {
        when (profileBannerDomain) {
            ProfileBannerDomain.None -> return
            is ProfileBannerDomain.YearReview -> closeYearReviewOnProfileUseCase()
            ProfileBannerDomain.OldBonusProgramAlert -> return
        }
    }
}
