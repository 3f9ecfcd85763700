/*
 * Wraps the Logger resolved from the Koin scope in a PurchaseProcessStateHandlerLogger.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.data.PurchaseProcessStateHandlerLogger
import ru.calvovel.android.logger.Logger

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x3 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The explicit Logger type argument fixes which definition is fetched, however the
        // constructor parameter is declared.
        return PurchaseProcessStateHandlerLogger(
            logger = scope.get<Logger>(),
        )
    }
}
