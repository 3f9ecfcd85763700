/*
 * Constructs a BuildReturnFromPaymentLinksUseCase and hands it the AppConfigurationProvider
 * resolved from the Koin scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.BuildReturnFromPaymentLinksUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x7 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // This single dependency is the only input, and Koin throws if no definition for it can be
        // found from this scope.
        return BuildReturnFromPaymentLinksUseCase(
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
        )
    }
}
