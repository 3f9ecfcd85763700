/*
 * Registers the checkout-completion navigator in Koin, built by the separate factory class.
 */
package ru.calvovel.android.di.checkoutcompletion

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.completion.navigator.CheckoutCompletionNavigator

val checkoutCompletionNavigatorModule: Module = module {
    // The factory gives a new instance on every lookup, and bind makes it resolvable by the
    // CheckoutCompletionNavigator interface.
    factory(
        definition = CheckoutCompletionNavigatorModuleCheckoutCompletionNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    ) bind CheckoutCompletionNavigator::class
}
