/*
 * Produces a YearReviewOnProfileIsNotClosedUseCase backed by the year review repository, which is
 * looked up anew from the given scope on every factory call.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.year.review.domain.YearReviewRepository
import ru.calvovel.android.year.review.domain.close.YearReviewOnProfileIsNotClosedUseCase

public class YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        val repository: YearReviewRepository =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"factory", it, "it", YearReviewRepository::class.java), null, null)
        
        // This use case and CloseYearReviewOnProfileUseCase both receive a repository looked up
        // under the same interface class.
        return YearReviewOnProfileIsNotClosedUseCase(
              repository = repository
        )
    }
}
