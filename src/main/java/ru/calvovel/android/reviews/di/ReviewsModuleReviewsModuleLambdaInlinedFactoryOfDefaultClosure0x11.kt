/*
 * Produces a fresh SendCommentHideEventScenario from CommentsAnalytics and
 * GetDefaultBookParamsUseCase, both resolved from the scope.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentHideEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder,
        SendCommentHideEventScenario> {
    /**
     * If CommentsAnalytics is a factory, as in reviewsModule, each call also builds a new
     * analytics object.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendCommentHideEventScenario = SendCommentHideEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
