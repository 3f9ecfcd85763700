/*
 * Supplies an AppAnalytics instance on demand through Koin, using the component's own scope when
 * it has one and the root scope otherwise.
 */
package ru.calvovel.android.checkout.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.core.analytics.AppAnalytics


class PurchaseCompleteAnalyticsWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AppAnalytics> {
    /**
     * The qualifier and parameter function are passed on unchanged, and each call performs a fresh
     * lookup.
     */
    override fun invoke(): AppAnalytics = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AppAnalytics::class, qualifier, function)
}
