/*
 * Declares the Koin module for Sber payment: inside the checkout block it registers, through
 * checkoutSingle, the deeplink use case, the order-creating use case and the scenario that chains
 * them.
 */
package ru.calvovel.android.checkout.parts.payments.sber.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.payments.sber.domain.GetDeeplinkFromSberToLitresUseCase
import ru.calvovel.android.checkout.parts.payments.sber.domain.GetSberPaymentDeeplinkScenario
import ru.calvovel.android.checkout.parts.payments.sber.domain.GetSberPaymentDeeplinkUseCase

fun sberPaymentModule(): Module = module {
    checkout {
        checkoutSingle { GetDeeplinkFromSberToLitresUseCase(get()) }
        checkoutSingle { GetSberPaymentDeeplinkUseCase(get(), get()) }
        // Koin's get() resolves by type, so the scenario receives the two use cases registered
        // just above.
        checkoutSingle { GetSberPaymentDeeplinkScenario(get(), get()) }
    }
}
