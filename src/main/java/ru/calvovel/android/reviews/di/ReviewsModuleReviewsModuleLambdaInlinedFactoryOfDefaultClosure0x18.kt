/*
 * Returns a new SendChapterReviewsChooseNumberClickEventScenario per call, built from the scope's
 * CommentsAnalytics and GetDefaultBookParamsUseCase.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsChooseNumberClickEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x18 : Function2<Scope, ParametersHolder,
        SendChapterReviewsChooseNumberClickEventScenario> {
    /**
     * Both arguments come from the scope by type; if CommentsAnalytics is bound as a factory, each
     * call also gets a new analytics object.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendChapterReviewsChooseNumberClickEventScenario = SendChapterReviewsChooseNumberClickEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
