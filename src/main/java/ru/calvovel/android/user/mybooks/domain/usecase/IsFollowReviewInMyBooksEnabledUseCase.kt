/*
 * Reports whether the follow-review block in My Books is turned on by asking the A/B test service
 * for that feature.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsFollowReviewInMyBooksEnabledUseCase(
    private val abTestService: AbTestService,
) {
    operator fun invoke() = abTestService.isFeatureEnabled(ABTest.FollowReviewInMyBooks)
}
