/*
 * Builds a fresh SendChapterReviewsPageViewEventScenario from CommentsAnalytics and
 * GetDefaultBookParamsUseCase taken from the scope.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsPageViewEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x17 : Function2<Scope, ParametersHolder,
        SendChapterReviewsPageViewEventScenario> {
    /**
     * Dependencies resolve in argument order, and a missing definition throws here, at first
     * request, not at module load.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendChapterReviewsPageViewEventScenario = SendChapterReviewsPageViewEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
