package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentWriteAttemptEventScenario

/**
 * Koin factory for SendCommentWriteAttemptEventScenario, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SendCommentWriteAttemptEventScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendCommentWriteAttemptEventScenario =
        SendCommentWriteAttemptEventScenario(scope.get(), scope.get())
}
