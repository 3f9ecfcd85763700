/*
 * Creates a RequestUserReviewStatusUseCase on each factory lookup, using a repository found in the
 * resolving scope.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.year.review.domain.RequestUserReviewStatusUseCase
import ru.calvovel.android.year.review.domain.YearReviewRepository

public class YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        val repository: YearReviewRepository =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"factory", it, "it", YearReviewRepository::class.java), null, null)
        
        // The constructor names its dependency userResultsRepository, and the YearReviewRepository
        // resolved above fills it. Renaming either side breaks this named argument at compile
        // time.
        return RequestUserReviewStatusUseCase(
              userResultsRepository = repository
        )
    }
}
