/*
 * Produces a new IsForeignCardPaymentEnabledUseCase for each root lookup.
 */
package ru.calvovel.android.checkout.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.checkout.domain.usecases.IsForeignCardPaymentEnabledUseCase

/**
 * Default Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, IsForeignCardPaymentEnabledUseCase> {
    /**
     * Its sole argument is the AbTestService found in the receiving scope; with no such definition
     * the lookup throws, and passed parameters are ignored.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): IsForeignCardPaymentEnabledUseCase = IsForeignCardPaymentEnabledUseCase(
        `$this$factory`.get<AbTestService>()
    )
}
