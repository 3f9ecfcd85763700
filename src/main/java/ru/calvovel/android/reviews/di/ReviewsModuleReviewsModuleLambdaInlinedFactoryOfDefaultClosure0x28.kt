package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.ReviewComplainUseCase

/**
 * Koin factory for ReviewComplainUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x28 :
    (Scope, ParametersHolder) -> ReviewComplainUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReviewComplainUseCase =
        ReviewComplainUseCase(scope.get())
}
