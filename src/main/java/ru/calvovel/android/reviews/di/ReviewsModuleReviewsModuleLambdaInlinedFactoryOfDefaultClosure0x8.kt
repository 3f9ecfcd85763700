package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentExpandClickEventScenario

/**
 * Koin factory for SendCommentExpandClickEventScenario, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> SendCommentExpandClickEventScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendCommentExpandClickEventScenario =
        SendCommentExpandClickEventScenario(scope.get(), scope.get())
}
