package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.GetReviewsUseCase

/**
 * Koin factory for GetReviewsUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x24 :
    (Scope, ParametersHolder) -> GetReviewsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetReviewsUseCase =
        GetReviewsUseCase(scope.get())
}
