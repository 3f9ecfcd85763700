package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentLikeClickEventScenario

/**
 * Koin factory for SendCommentLikeClickEventScenario, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    (Scope, ParametersHolder) -> SendCommentLikeClickEventScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendCommentLikeClickEventScenario =
        SendCommentLikeClickEventScenario(scope.get(), scope.get())
}
