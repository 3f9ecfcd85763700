package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.usecase.SendReplyUseCase

/**
 * Koin factory for SendReplyUseCase, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x26 :
    (Scope, ParametersHolder) -> SendReplyUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendReplyUseCase =
        SendReplyUseCase(scope.get(), scope.get())
}
