package ru.calvovel.android.checkout.parts.payments.mobile

/**
 * Koin factory for PayByMobileScenario: the same definition as
 * [MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x8x1],
 * which builds it with the same constructor arguments.
 */
typealias MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x9x1 = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x8x1
