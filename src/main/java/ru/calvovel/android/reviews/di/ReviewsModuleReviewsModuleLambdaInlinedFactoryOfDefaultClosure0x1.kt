/*
 * Builds a ReviewRepositoryImpl from the Koin scope it is given, in the Scope and ParametersHolder
 * shape that Koin definitions take.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.ReviewApi
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.reviews.data.ReviewRepositoryImpl
import ru.calvovel.android.reviews.domain.CommonReviewRepository

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ReviewRepositoryImpl> {
    /**
     * Dependencies are resolved left to right, and a missing definition makes Koin throw before
     * any repository exists; CommonReviewRepository is a single in reviewsModule, so every
     * repository built here shares it.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder): ReviewRepositoryImpl {
        return ReviewRepositoryImpl(_scope.get<ReviewApi>(), _scope.get<ReviewMapper>(),
                _scope.get<AccountManager>(), _scope.get<CommonReviewRepository>(),
                _scope.get<CoroutineDispatcherProvider>())
    }
}
