/*
 * Allows the year review dialog only when both year review use cases agree: the check that the
 * splash dialog was not shown and the scenario check. It is registered under its condition type
 * and never requests a wait.
 */
package ru.calvovel.android.dialogmanager.data.conditions.custom

import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario
import ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashIsNotShowedUseCase

class YearReviewConditionResolver(
    private val yearReviewDialogOnSplashIsNotShowedUseCase: YearReviewDialogOnSplashIsNotShowedUseCase,
    private val isNeedToShowYearReviewScenario: IsNeedToShowYearReviewScenario
) :
    ConditionResolver<OpenCondition.CustomCondition.YearReview> {

    override val type: Class<OpenCondition.CustomCondition.YearReview> get() =
        OpenCondition.CustomCondition.YearReview::class.java

    override suspend fun resolve(
        condition: OpenCondition.CustomCondition.YearReview,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The && short-circuits, so the scenario use case is not invoked once the splash check
        // returns false. Swapping the operands would change which use case runs.
        return DataResolveCondition(
            resolveResult = yearReviewDialogOnSplashIsNotShowedUseCase()
                    && isNeedToShowYearReviewScenario(),
            waitConditionResolve = false
        )
    }
}
