/*
 * Returns a new SendCommentsRankClickEventScenario built from the scope's CommentsAnalytics and
 * GetDefaultBookParamsUseCase.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentsRankClickEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder,
        SendCommentsRankClickEventScenario> {
    /**
     * A failed lookup of either dependency throws from here, and no partly built scenario is
     * returned.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendCommentsRankClickEventScenario = SendCommentsRankClickEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
