package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.analytics.SendRepliesExpandClickEventScenario

/**
 * Koin factory for SendRepliesExpandClickEventScenario, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> SendRepliesExpandClickEventScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendRepliesExpandClickEventScenario =
        SendRepliesExpandClickEventScenario(scope.get(), scope.get())
}
