package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.SubscribeToBlockUserUseCase

/**
 * Koin factory for SubscribeToBlockUserUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x30 :
    (Scope, ParametersHolder) -> SubscribeToBlockUserUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToBlockUserUseCase =
        SubscribeToBlockUserUseCase(scope.get())
}
