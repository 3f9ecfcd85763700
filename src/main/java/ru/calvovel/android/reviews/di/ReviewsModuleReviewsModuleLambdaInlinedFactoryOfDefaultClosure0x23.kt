/*
 * Creates a ReviewDislikeUseCase from the same three scope dependencies that the like use case
 * takes.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x23 : Function2<Scope, ParametersHolder, ReviewDislikeUseCase> {
    /**
     * ReviewRepository resolves to a new instance under reviewsModule's factory, while the
     * CommonReviewRepository inside it is the single shared one.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder): ReviewDislikeUseCase =
            ReviewDislikeUseCase(_scope.get<ReviewRepository>(), _scope.get<ReviewMapper>(),
            _scope.get<AccountManager>())
}
