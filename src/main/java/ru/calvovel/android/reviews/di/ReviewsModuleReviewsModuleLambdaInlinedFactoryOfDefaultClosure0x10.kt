/*
 * Creates a new SendCommentDislikeClickEventScenario on each call from the scope's
 * CommentsAnalytics and GetDefaultBookParamsUseCase.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentDislikeClickEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder,
        SendCommentDislikeClickEventScenario> {
    /**
     * Both lookups are by type, so a missing definition for either throws when this runs, not when
     * the module loads.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendCommentDislikeClickEventScenario = SendCommentDislikeClickEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
