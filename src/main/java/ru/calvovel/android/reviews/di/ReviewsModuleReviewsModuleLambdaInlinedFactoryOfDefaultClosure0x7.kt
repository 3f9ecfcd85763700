package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentReplySuccessEventScenario

/**
 * Koin factory for SendCommentReplySuccessEventScenario, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> SendCommentReplySuccessEventScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendCommentReplySuccessEventScenario =
        SendCommentReplySuccessEventScenario(scope.get(), scope.get())
}
