/*
 * Creates SendChapterReviewsChangeNumberClickEventScenario from the scope's CommentsAnalytics and
 * GetDefaultBookParamsUseCase, one new instance per invocation.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsChangeNumberClickEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x19 : Function2<Scope, ParametersHolder,
        SendChapterReviewsChangeNumberClickEventScenario> {
    /**
     * Arguments resolve left to right, so a CommentsAnalytics failure stops the call before the
     * book params lookup.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendChapterReviewsChangeNumberClickEventScenario = SendChapterReviewsChangeNumberClickEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
