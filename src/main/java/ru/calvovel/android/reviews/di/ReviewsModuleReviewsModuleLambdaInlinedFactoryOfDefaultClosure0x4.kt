package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentWriteSuccessEventScenario

/**
 * Koin factory for SendCommentWriteSuccessEventScenario, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> SendCommentWriteSuccessEventScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendCommentWriteSuccessEventScenario =
        SendCommentWriteSuccessEventScenario(scope.get(), scope.get())
}
