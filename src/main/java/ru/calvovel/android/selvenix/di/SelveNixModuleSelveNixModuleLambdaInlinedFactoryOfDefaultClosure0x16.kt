package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.selvenix.analytics.SelveNixAnalyticsImpl

/**
 * Registered under the concrete SelveNixAnalyticsImpl type, so code that asks Koin for an
 * interface it implements will not find this definition.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, SelveNixAnalyticsImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelveNixAnalyticsImpl {
        return SelveNixAnalyticsImpl(p1.get<AnalyticManager>())
    }
}
