/*
 * Registers the BLIK payment pieces in Koin, each as a factory, so every get() builds a new
 * instance. Collaborators are chained: the repository feeds nothing here directly, while the
 * effect handler and reducer are injected into the state handler. The client, use cases, scenario,
 * logger and scope are resolved by get() from whatever modules Koin has loaded.
 */
package ru.calvovel.android.checkout.parts.payments.blik.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.payments.blik.data.BlikRepositoryImpl
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikPaymentReducer
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikPaymentStateHandlerImpl
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikRepository

internal fun blikPaymentModule(): Module = module {
    factory<BlikRepository> {
        BlikRepositoryImpl(catalitClient = get())
    }
    factory<BlikPaymentEffectHandler> {
        BlikPaymentEffectHandler(
            notifyUnhandledCaseUseCase = get(),
            performBlikPaymentScenario = get()
        )
    }
    factory<BlikPaymentReducer> {
        BlikPaymentReducer(
            effectsAfterTerminalStateUseCase = get()
        )
    }
    // As a factory, each injection yields a separate state handler with its own state.
    factory<BlikPaymentStateHandler> {
        BlikPaymentStateHandlerImpl(
            effectHandler = get(),
            reducer = get(),
            logger = get(),
            scope = get()
        )
    }
}
