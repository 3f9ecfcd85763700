/*
 * Builds a YearReviewDialogOnSplashShowedUseCase on each factory lookup from the repository found
 * in the resolving scope. The view model closure also fetches this same use case type.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.year.review.domain.YearReviewRepository
import ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashShowedUseCase

public class YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // Nothing is cached here, so each call performs a fresh lookup before constructing the use
        // case.
        val repository: YearReviewRepository =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"factory", it, "it", YearReviewRepository::class.java), null, null)
        
        return YearReviewDialogOnSplashShowedUseCase(
              repository = repository
        )
    }
}
