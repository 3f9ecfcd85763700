/*
 * Supplies Koin's factory definition for TakeBookByTokenAnalyticsImpl; the module's bind makes
 * this the object returned when TakeBookByTokenAnalytics is requested, with a new one built on
 * each lookup.
 */
package ru.calvovel.android.get.book.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.get.book.domain.analytics.TakeBookByTokenAnalyticsImpl

class ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> TakeBookByTokenAnalyticsImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TakeBookByTokenAnalyticsImpl =
        TakeBookByTokenAnalyticsImpl(
            analyticManager = scope.get<AnalyticManager>()
        )
}
