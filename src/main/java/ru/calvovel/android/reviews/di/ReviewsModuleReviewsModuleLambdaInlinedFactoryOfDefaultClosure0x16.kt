/*
 * Creates a new SendChapterReviewsPageClickEventScenario on each call from the scope's
 * CommentsAnalytics and GetDefaultBookParamsUseCase.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsPageClickEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder,
        SendChapterReviewsPageClickEventScenario> {
    /**
     * Both lookups are by type, so whichever bindings the scope holds for these two types are
     * injected.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendChapterReviewsPageClickEventScenario = SendChapterReviewsPageClickEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
