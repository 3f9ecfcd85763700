/*
 * Registers five factory definitions for checkout completion, each building its object through a
 * separate function class. Because they are registered as factories, Koin builds a fresh instance
 * on every resolution instead of caching one.
 */
package ru.calvovel.android.checkout.parts.completion.di

import org.koin.dsl.module

val checkoutCompletionModule = module {

    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x1())

    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x2())

    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x3())

    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    factory(definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x5())
}
