/*
 * Wires the mobile-phone payment screens into Koin, with each definition delegating to its own
 * closure class that pulls dependencies from the resolving scope. Use cases, the effect handler
 * and the reducer are factories, so every lookup builds a new object. The two repository
 * implementations are singles, shared for the life of the container.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.MobilePaymentFragment
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentFragment

fun mobilePaymentModule(): Module = module {
    factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    single(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedSingleOfDefaultClosure0x1())
    single(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedSingleOfDefaultClosure0x2())
    // Resolvable only through a MobilePaymentFragment scope; it is still a factory, so each lookup
    // builds a fresh scenario.
    scope<MobilePaymentFragment> {
        factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x8x1())
    }
    scope<PhonePaymentFragment> {
        // One MobileNavigation per PhonePaymentFragment scope, dropped when that scope closes.
        scoped(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedScopedOfDefaultClosure0x9x1())
        viewModel(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedViewModelOfDefaultClosure0x9x1())
    }
}
