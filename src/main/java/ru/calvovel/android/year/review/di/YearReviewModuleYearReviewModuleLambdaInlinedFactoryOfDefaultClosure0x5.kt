/*
 * Builds IsNeedToShowYearReviewScenario from a locale helper and the year review repository, both
 * pulled from the resolving scope each time the factory runs.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario
import ru.calvovel.android.year.review.domain.YearReviewRepository

public class YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // LTLocaleHelper is not declared in this module, so some other loaded module has to supply
        // it.
        val localeHelper: LTLocaleHelper =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"factory", it, "it", LTLocaleHelper::class.java), null, null)
        // The repository is looked up by class alone, while the locale helper goes through PackageInfoOrParametersCallbacks.d
        // with the parameters.
        val repository: YearReviewRepository = scope.get(YearReviewRepository::class, null, null)
        // The repository lookup uses YearReviewRepository with no qualifier, so it receives the
        // singleton bound in the module. Every other consumer of that type shares the same
        // instance.
        return IsNeedToShowYearReviewScenario(
              localeHelper = localeHelper,
              yearReviewRepository = repository
        )
    }
}
