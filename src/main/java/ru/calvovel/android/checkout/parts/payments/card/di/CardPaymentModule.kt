/*
 * Registers three card payment classes with Koin as factories, so every injection builds a new
 * instance. Each definition is a separate function class that takes its constructor arguments from
 * the resolving scope, so an effect handler ends up with its own fresh use case and scenario.
 */
package ru.calvovel.android.checkout.parts.payments.card.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.PerformCardPaymentScenario
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.RequestProcessingParamsUseCase

fun cardPaymentModule(): Module = module {
    factory<RequestProcessingParamsUseCase>(
        definition = CardPaymentModuleCardPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2()
    )

    factory<PerformCardPaymentScenario>(
        definition = CardPaymentModuleCardPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3()
    )

    // Koin looks up dependencies only when get runs, so this may follow the two definitions it
    // relies on in any order.
    factory<CardPaymentEffectHandler>(
        definition = CardPaymentModuleCardPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
}
