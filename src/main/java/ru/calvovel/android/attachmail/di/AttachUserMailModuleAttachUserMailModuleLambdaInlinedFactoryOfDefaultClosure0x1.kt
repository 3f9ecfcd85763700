/*
 * Koin definition that builds the analytics implementation from the scope's AnalyticManager;
 * attachUserMailModule registers it as the AttachMailAnalytics factory, so each resolution gets a
 * new instance.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.attachmail.analytics.AttachMailAnalyticsImpl

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> AttachMailAnalyticsImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): AttachMailAnalyticsImpl =
        AttachMailAnalyticsImpl(scope.get<AnalyticManager>())
}
