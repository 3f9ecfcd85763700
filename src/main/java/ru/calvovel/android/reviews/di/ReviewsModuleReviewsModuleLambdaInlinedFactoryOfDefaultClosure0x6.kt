package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentReplyClickEventScenario

/**
 * Koin factory for SendCommentReplyClickEventScenario, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> SendCommentReplyClickEventScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendCommentReplyClickEventScenario =
        SendCommentReplyClickEventScenario(scope.get(), scope.get())
}
