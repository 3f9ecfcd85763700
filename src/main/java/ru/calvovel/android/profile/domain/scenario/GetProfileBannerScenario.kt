/*
 * Builds the banner list for the profile screen, which holds at most the year-review banner. That
 * banner appears only when the year review should be shown and the user has not closed it on the
 * profile.
 */
package ru.calvovel.android.profile.domain.scenario

import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario
import ru.calvovel.android.year.review.domain.close.YearReviewOnProfileIsNotClosedUseCase

class GetProfileBannerScenario(
    private val isNeedToShowYearReviewScenario: IsNeedToShowYearReviewScenario,
    private val yearReviewOnProfileIsNotClosedUseCase: YearReviewOnProfileIsNotClosedUseCase
) {

    operator fun invoke(): List<ProfileBannerDomain> {
        // Because && short-circuits, the closed check runs only when the review should be shown.
        return if (isNeedToShowYearReviewScenario()
            && yearReviewOnProfileIsNotClosedUseCase()
        ) {
            listOf(ProfileBannerDomain.YearReview)
        } else {
            emptyList()
        }
    }
}
