/*
 * Builds the domain.usecases BuildReturnFromPaymentLinksUseCase for the root factory, one new
 * instance per lookup.
 */
package ru.calvovel.android.checkout.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.BuildReturnFromPaymentLinksUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider

/**
 * Default Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x10 : Function2<Scope, ParametersHolder, BuildReturnFromPaymentLinksUseCase> {
    /**
     * The only dependency, AppConfigurationProvider, comes from the receiving scope; lookup
     * parameters are not read, and a missing provider makes the lookup throw.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): BuildReturnFromPaymentLinksUseCase = BuildReturnFromPaymentLinksUseCase(
        `$this$factory`.get<AppConfigurationProvider>()
    )
}
