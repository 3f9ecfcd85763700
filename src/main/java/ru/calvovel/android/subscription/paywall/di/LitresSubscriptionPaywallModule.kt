/*
 * Registers the paywall scenario and the shown-version saver as Koin factories, so each injection
 * builds a new instance.
 */
package ru.calvovel.android.subscription.paywall.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.subscription.paywall.domain.GetLitresSubscriptionPaywallScenario
import ru.calvovel.android.subscription.paywall.domain.SavePaywallShovedVersionUseCase

fun litresSubscriptionPaywallModule(): Module = module {
    // The four get() calls are resolved by the types of the constructor's parameters.
    factory { GetLitresSubscriptionPaywallScenario(get(), get(), get(), get()) }
    factory { SavePaywallShovedVersionUseCase(get()) }
}
