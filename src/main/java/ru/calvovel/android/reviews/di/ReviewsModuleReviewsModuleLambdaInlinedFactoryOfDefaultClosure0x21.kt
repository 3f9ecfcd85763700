/*
 * Builds a GetSingleReviewUseCase around the ReviewRepository the scope provides.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.usecase.GetSingleReviewUseCase

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x21 : Function2<Scope, ParametersHolder, GetSingleReviewUseCase> {
    /**
     * With ReviewRepository bound as a factory in reviewsModule, each use case gets its own
     * repository object.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder): GetSingleReviewUseCase =
            GetSingleReviewUseCase(_scope.get<ReviewRepository>())
}
