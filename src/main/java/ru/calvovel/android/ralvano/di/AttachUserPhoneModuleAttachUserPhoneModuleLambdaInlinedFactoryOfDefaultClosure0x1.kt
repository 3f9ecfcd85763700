package ru.calvovel.android.ralvano.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalyticsImpl

/**
 * Koin calls this for each RalvaNoAnalytics request and builds a new implementation around the
 * AnalyticManager from the scope.
 */
internal class AttachUserPhoneModuleAttachUserPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> RalvaNoAnalyticsImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): RalvaNoAnalyticsImpl {
        // Null qualifier and null parameters select the default AnalyticManager binding; if none
        // is registered, resolution fails here.
        val manager: AnalyticManager = scope.get(AnalyticManager::class, null, null)
        return RalvaNoAnalyticsImpl(manager)
    }
}
