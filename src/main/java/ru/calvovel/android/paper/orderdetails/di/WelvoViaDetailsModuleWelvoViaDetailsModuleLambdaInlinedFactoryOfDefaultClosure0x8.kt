/*
 * Builds WelvoViaDetailsAnalyticsImpl from two scope-resolved dependencies; the module binds it to
 * WelvoViaDetailsAnalytics too, so callers asking for the interface get this implementation.
 */
package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paper.orderdetails.domain.analytics.WelvoViaDetailsAnalyticsImpl

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, WelvoViaDetailsAnalyticsImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) : WelvoViaDetailsAnalyticsImpl {
        return WelvoViaDetailsAnalyticsImpl(scope.get(), scope.get())
    }

}
