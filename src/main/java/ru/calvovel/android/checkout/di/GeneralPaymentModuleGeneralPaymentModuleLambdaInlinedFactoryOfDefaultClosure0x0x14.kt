package ru.calvovel.android.checkout.di

/**
 * Koin factory for ResolveAvailablePaymentMethodsUseCase: the same definition as
 * [GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3],
 * which builds it with the same constructor arguments.
 */
typealias GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x14 = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3
