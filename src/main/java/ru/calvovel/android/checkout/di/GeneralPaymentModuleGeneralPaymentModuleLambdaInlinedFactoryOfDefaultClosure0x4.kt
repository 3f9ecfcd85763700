/*
 * Builds ResolveUriForPaymentSystemUseCase over the domain.repository CheckoutRepository.
 */
package ru.calvovel.android.checkout.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.repository.CheckoutRepository
import ru.calvovel.android.checkout.domain.usecases.ResolveUriForPaymentSystemUseCase

/**
 * Default Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, ResolveUriForPaymentSystemUseCase> {
    /**
     * Resolving CheckoutRepository here reaches the root factory bound to that interface, so each
     * use case built gets its own newly made repository rather than a shared one.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): ResolveUriForPaymentSystemUseCase = ResolveUriForPaymentSystemUseCase(
        `$this$factory`.get<CheckoutRepository>()
    )
}
