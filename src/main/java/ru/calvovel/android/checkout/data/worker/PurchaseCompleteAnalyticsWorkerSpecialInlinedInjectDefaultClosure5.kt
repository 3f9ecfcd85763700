/*
 * Defers resolution of a DiInitializer until invoke, reading it from the component's own scope
 * when available and from the root scope otherwise.
 */
package ru.calvovel.android.checkout.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.commons.di.DiInitializer


class PurchaseCompleteAnalyticsWorkerSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<DiInitializer> {
    /**
     * Each call looks the definition up again, and no result is cached here.
     */
    override fun invoke(): DiInitializer = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(DiInitializer::class, qualifier, function)
}
