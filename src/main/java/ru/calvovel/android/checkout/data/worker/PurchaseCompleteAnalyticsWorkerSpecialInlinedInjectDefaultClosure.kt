package ru.calvovel.android.checkout.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.logger.Logger


/**
 * Deferred Koin lookup of Logger; each invoke resolves again, so the scope chosen at call time
 * decides which instance is returned.
 */
class PurchaseCompleteAnalyticsWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<Logger> {
    /**
     * A KoinScopeComponent uses its own scope; any other component falls back to
     * the Koin root scope, and a missing definition throws.
     */
    override fun invoke(): Logger = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(Logger::class, qualifier, function)
}
