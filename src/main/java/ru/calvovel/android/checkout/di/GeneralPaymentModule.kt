package ru.calvovel.android.checkout.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.checkout.analytics.CheckoutAnalytics
import ru.calvovel.android.checkout.di.providers.CurrencyProvider
import ru.calvovel.android.checkout.di.providers.CurrencyProviderImpl
import ru.calvovel.android.checkout.domain.repository.CheckoutRepository
import ru.calvovel.android.checkout.core.domain.repository.CheckoutRepository as CoreCheckoutRepository
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.android.checkout.parts.savestate.usecase.GetAndClearCheckoutSavedStateUseCase
import ru.calvovel.android.checkout.parts.savestate.usecase.HasSavedCheckoutStateUseCase
import ru.calvovel.android.checkout.purchaseprocess.analytics.PurchaseProcessAnalytics
import app.di.asDefinition

/**
 * Koin module for checkout. Definitions declared with single are built once per Koin container and
 * shared; those declared with factory build a new instance on every lookup, so no state is shared
 * between their callers.
 */
fun generalPaymentModule(): Module = module {
    // The bind makes this same single instance resolvable as CheckoutAnalytics too, not only as
    // the implementation type returned by its definition.
    single(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x2().asDefinition()) bind CheckoutAnalytics::class

    single(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x3().asDefinition()) bind PurchaseProcessAnalytics::class

    // Factory definitions carry no bind, so they resolve only by the exact type their definition
    // returns.
    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x11().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3().asDefinition())

    // Single so that every caller reads and writes through one SavePaymentStateRepository
    // instance.
    single(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x1().asDefinition()) bind SavePaymentStateRepository::class
    // The use cases over the saved checkout state read that one repository.
    factory { GetAndClearCheckoutSavedStateUseCase(get()) }
    factory { HasSavedCheckoutStateUseCase(get()) }

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x4().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x10().asDefinition())

    // Factory plus bind: each get of CheckoutRepository builds a fresh CheckoutRepositoryImpl.
    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x5()) bind CheckoutRepository::class

    factory<CurrencyProvider> { CurrencyProviderImpl(get()) }
    // The checkout core's repository, which the purchase-complete scenario and worker ask the root for.
    factory<CoreCheckoutRepository> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x16().invoke(this, it) as CoreCheckoutRepository }
}
