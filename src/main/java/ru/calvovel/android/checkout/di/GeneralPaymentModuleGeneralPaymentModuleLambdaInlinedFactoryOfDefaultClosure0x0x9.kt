/*
 * Returns a fresh ArtsSectionFactory; its constructor needs nothing, so neither the scope nor the
 * parameters are consulted.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.presentation.compose.checkout.factory.ArtsSectionFactory

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x9 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return ArtsSectionFactory()
    }
}
