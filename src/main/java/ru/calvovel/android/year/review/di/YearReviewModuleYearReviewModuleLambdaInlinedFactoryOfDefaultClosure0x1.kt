/*
 * Builds a YearReviewDialogOnSplashIsNotShowedUseCase around a YearReviewRepository taken from the
 * resolving scope, once per factory lookup.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.year.review.domain.YearReviewRepository
import ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashIsNotShowedUseCase

public class YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // The class passed to PackageInfoOrParametersCallbacks.d is the interface, which the
        // module's singleton is bound to. The caller's parameters are passed along with it.
        val repository: YearReviewRepository =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"factory", it, "it", YearReviewRepository::class.java), null, null)
        
        return YearReviewDialogOnSplashIsNotShowedUseCase(
              repository = repository
        )
    }
}
