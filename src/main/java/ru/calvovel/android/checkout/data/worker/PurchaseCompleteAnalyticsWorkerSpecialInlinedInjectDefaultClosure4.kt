/*
 * Fetches the CheckoutRepository from Koin each time it is invoked, so it can be stored and called
 * later as a plain Function0.
 */
package ru.calvovel.android.checkout.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.checkout.domain.repository.CheckoutRepository


class PurchaseCompleteAnalyticsWorkerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<CheckoutRepository> {
    /**
     * A null qualifier or null parameter function goes straight to the scope lookup, which leaves
     * definition matching to Koin.
     */
    override fun invoke(): CheckoutRepository = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(CheckoutRepository::class, qualifier, function)
}
