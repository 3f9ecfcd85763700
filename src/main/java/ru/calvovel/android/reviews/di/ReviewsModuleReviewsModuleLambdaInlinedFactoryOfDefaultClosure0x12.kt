/*
 * Builds a new SendCommentOptionsClickEventScenario per call, pairing the scope's
 * CommentsAnalytics with its GetDefaultBookParamsUseCase.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentOptionsClickEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder,
        SendCommentOptionsClickEventScenario> {
    /**
     * Arguments are resolved in order, so a failing CommentsAnalytics lookup stops the call before
     * the book params use case is requested.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendCommentOptionsClickEventScenario = SendCommentOptionsClickEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
