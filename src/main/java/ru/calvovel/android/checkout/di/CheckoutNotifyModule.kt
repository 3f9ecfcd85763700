package ru.calvovel.android.checkout.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds only the GetPurchasedBooksUseCase factory. A new instance is created on every lookup.
 */
fun checkoutNotifyModule(): Module = module {
	factory(definition = CheckoutNotifyModuleCheckoutNotifyModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
