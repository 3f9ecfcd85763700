package ru.calvovel.android.paperorderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paperorderhistory.domain.analytics.WelvoViaHistoryAnalyticsImpl

/** Koin factory definition for [WelvoViaHistoryAnalyticsImpl]. */
class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> WelvoViaHistoryAnalyticsImpl {
    /**
     * Registered under WelvoViaHistoryAnalytics; the single dependency is resolved by type from
     * the scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): WelvoViaHistoryAnalyticsImpl {
        // A new instance per resolve; runtime parameters are ignored.
        return WelvoViaHistoryAnalyticsImpl(scope.get())
    }
}
