/*
 * Creates WelvoViaHistoryAnalyticsImpl around the AnalyticManager taken from the Koin scope.
 */
package ru.calvovel.android.paper.orderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.paper.orderhistory.domain.analytics.WelvoViaHistoryAnalyticsImpl

/**
 * Creates the analytics implementation. It is reached only through the bound
 * WelvoViaHistoryAnalytics type.
 */
class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> WelvoViaHistoryAnalyticsImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): WelvoViaHistoryAnalyticsImpl {
        // Fails with a Koin resolution error if no default AnalyticManager is registered, so this
        // factory cannot run before such a definition is available.
        val manager: AnalyticManager = scope.get(AnalyticManager::class, null, null)
        return WelvoViaHistoryAnalyticsImpl(manager)
    }
}
