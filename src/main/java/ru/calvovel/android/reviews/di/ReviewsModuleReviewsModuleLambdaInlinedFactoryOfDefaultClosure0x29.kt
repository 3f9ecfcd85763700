package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase

/**
 * Koin factory for OpenCommentRulesUseCase, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x29 :
    (Scope, ParametersHolder) -> OpenCommentRulesUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): OpenCommentRulesUseCase =
        OpenCommentRulesUseCase(scope.get(), scope.get())
}
