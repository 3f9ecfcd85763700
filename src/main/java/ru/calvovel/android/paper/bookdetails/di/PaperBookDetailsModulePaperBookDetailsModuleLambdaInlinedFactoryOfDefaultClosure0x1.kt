/*
 * Factory function for the Koin module. On each invocation it resolves AnalyticManager from the
 * given scope and wraps it in a new PaperBookDetailsAnalyticsImpl.
 */
package ru.calvovel.android.paper.bookdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.paper.bookdetails.analytics.PaperBookDetailsAnalyticsImpl

class PaperBookDetailsModulePaperBookDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PaperBookDetailsAnalyticsImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaperBookDetailsAnalyticsImpl {
        return PaperBookDetailsAnalyticsImpl(scope.get<AnalyticManager>())
    }
}
