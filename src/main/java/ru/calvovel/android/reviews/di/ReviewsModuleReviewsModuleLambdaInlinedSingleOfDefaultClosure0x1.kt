package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.data.CommonReviewRepositoryImpl

/**
 * Koin single for CommonReviewRepositoryImpl: built once per container, from its no-argument
 * constructor.
 */
class ReviewsModuleReviewsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CommonReviewRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): CommonReviewRepositoryImpl =
        CommonReviewRepositoryImpl()
}
