/*
 * Provides a RedeemCouponUseCase lazily by running a Koin lookup with the captured qualifier and
 * parameter factory whenever it is invoked.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure19(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<RedeemCouponUseCase> {
    /**
     * A missing definition surfaces here as a Koin exception, not at construction.
     */
    override fun invoke(): RedeemCouponUseCase {
        // A KoinScopeComponent answers from its scope; every other component uses the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // clazz pins the requested type, so the result needs no cast.
        return t.get(qualifier = qualifier, parameters = function, clazz = RedeemCouponUseCase::class)
    }
}
