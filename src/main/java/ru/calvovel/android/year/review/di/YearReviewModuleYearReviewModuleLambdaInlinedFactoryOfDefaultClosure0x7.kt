/*
 * Builds a CloseYearReviewOnProfileUseCase on each factory lookup and hands it the repository
 * resolved from the scope Koin passes in.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.year.review.domain.YearReviewRepository
import ru.calvovel.android.year.review.domain.close.CloseYearReviewOnProfileUseCase

public class YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        val repository: YearReviewRepository =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"factory", it, "it", YearReviewRepository::class.java), null, null)
        
        // Only the returned use case type sets this closure apart from the other repository-only
        // closures. The module casts the result to CloseYearReviewOnProfileUseCase.
        return CloseYearReviewOnProfileUseCase(
              repository = repository
        )
    }
}
