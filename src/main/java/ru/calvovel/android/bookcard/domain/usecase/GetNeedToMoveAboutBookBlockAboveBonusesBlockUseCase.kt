/*
 * Answers whether the about-book block should sit above the bonuses block, taken directly from the
 * MoveAboutBookAboveBonuses A/B test flag.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

public class GetNeedToMoveAboutBookBlockAboveBonusesBlockUseCase(
    private val abTestService: AbTestService,
) {
    public operator fun invoke(): Boolean = abTestService.isFeatureEnabled(
        ABTest.MoveAboutBookAboveBonuses
    )
}
