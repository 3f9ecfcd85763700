package ru.calvovel.android.checkout.parts.payments.mobile

/**
 * Koin scoped definition for MobileNavigation: the same definition as
 * [MobilePaymentModuleMobilePaymentModuleLambdaInlinedScopedOfDefaultClosure0x9x1],
 * which builds it with the same constructor arguments.
 */
typealias MobilePaymentModuleMobilePaymentModuleLambdaInlinedScopedOfDefaultClosure0x10x1 = MobilePaymentModuleMobilePaymentModuleLambdaInlinedScopedOfDefaultClosure0x9x1
