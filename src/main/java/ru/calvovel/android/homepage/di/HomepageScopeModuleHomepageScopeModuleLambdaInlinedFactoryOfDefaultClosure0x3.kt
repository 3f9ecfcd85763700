/*
 * Koin definition lambda that wraps the scope's AnalyticManager in a new
 * BookFinderQuizSliderAnalytics on each invoke. It takes no other inputs and ignores the
 * ParametersHolder.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalytics

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val analyticManager = scope.get<AnalyticManager>(AnalyticManager::class, null, null)
        return BookFinderQuizSliderAnalytics(analyticManager)
    }
}
