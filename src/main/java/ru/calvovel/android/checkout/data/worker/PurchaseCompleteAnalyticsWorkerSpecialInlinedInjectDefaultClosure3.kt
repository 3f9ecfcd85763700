/*
 * Resolves a CurrentTimeProvider lazily from Koin, so nothing is fetched until invoke runs and
 * construction works before the definition is registered.
 */
package ru.calvovel.android.checkout.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.commons.di.CurrentTimeProvider


class PurchaseCompleteAnalyticsWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<CurrentTimeProvider> {
    /**
     * The lookup goes to the scope of a KoinScopeComponent, or else to the root scope, with
     * qualifier and parameters passed as given.
     */
    override fun invoke(): CurrentTimeProvider = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(CurrentTimeProvider::class, qualifier, function)
}
