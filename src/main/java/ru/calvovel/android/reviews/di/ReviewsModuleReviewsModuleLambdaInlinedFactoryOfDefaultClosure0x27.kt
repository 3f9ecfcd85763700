package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.SendReviewUseCase

/**
 * Koin factory for SendReviewUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x27 :
    (Scope, ParametersHolder) -> SendReviewUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendReviewUseCase =
        SendReviewUseCase(scope.get())
}
