/*
 * Assembles ShowYearReviewScenario from GetYearReviewUrlScenario, which is itself a factory in
 * this module, and a CustomTabsOpen resolved from the scope. The view model closure consumes the
 * result.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.year.review.domain.GetYearReviewUrlScenario
import ru.calvovel.android.year.review.presentation.ShowYearReviewScenario

public class YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        val scenario: GetYearReviewUrlScenario =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"factory", it, "it", GetYearReviewUrlScenario::class.java), null, null)
        // CustomTabsOpen is not declared in this module, so another loaded module must provide an
        // unqualified definition for it, found by class alone.
        val open: CustomTabsOpen = scope.get(CustomTabsOpen::class, null, null)
        return ShowYearReviewScenario(
              getYearReviewUrlScenario = scenario,
              customTabsOpen = open
        )
    }
}
