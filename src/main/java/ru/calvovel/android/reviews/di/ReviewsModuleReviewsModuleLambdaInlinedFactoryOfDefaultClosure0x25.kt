package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.GetReviewsScenario

/**
 * Koin factory for GetReviewsScenario, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x25 :
    (Scope, ParametersHolder) -> GetReviewsScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetReviewsScenario =
        GetReviewsScenario(scope.get())
}
