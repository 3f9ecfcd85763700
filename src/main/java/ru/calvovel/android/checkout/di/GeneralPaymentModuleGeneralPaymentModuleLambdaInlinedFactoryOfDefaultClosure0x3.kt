/*
 * Creates the domain.usecases ResolveAvailablePaymentMethodsUseCase, not the core.domain.usecase
 * type built inside the checkout scope.
 */
package ru.calvovel.android.checkout.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.ResolveAvailablePaymentMethodsUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Default Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, ResolveAvailablePaymentMethodsUseCase> {
    /**
     * The use case is given the RemoteConfig resolved from the receiving scope; a new one is made
     * on each lookup.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): ResolveAvailablePaymentMethodsUseCase = ResolveAvailablePaymentMethodsUseCase(
        `$this$factory`.get<RemoteConfig>()
    )
}
