/*
 * Builds a ReviewLikeUseCase from the scope's ReviewRepository, ReviewMapper and AccountManager.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x22 : Function2<Scope, ParametersHolder, ReviewLikeUseCase> {
    /**
     * The three lookups run in argument order, and a missing definition for any of them makes Koin
     * throw here.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder): ReviewLikeUseCase =
            ReviewLikeUseCase(_scope.get<ReviewRepository>(), _scope.get<ReviewMapper>(),
            _scope.get<AccountManager>())
}
