/*
 * Builds the Koin module for checkout completion, which registers five factory definitions. Koin
 * runs a factory again on every resolution, so each injection gets a new use case or analytics
 * object and no instance is shared.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.module.Module
import org.koin.dsl.module

val checkoutCompletionModule: Module = module {
    // The definitions are independent of each other, so their order in this block does not matter.
    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x3())

    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x4())
}
