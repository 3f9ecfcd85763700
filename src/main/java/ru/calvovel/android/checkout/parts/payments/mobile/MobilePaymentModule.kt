/*
 * Wires the mobile-phone payment feature into Koin. Use cases, the effect handler and the reducer
 * are created fresh on each request. The two repositories are app-wide singletons exposed through
 * their interfaces. Screen-level objects live in two scopes, a named purchasePhonePayment scope
 * and a PhonePaymentFragment scope, and entries in a scope resolve only from an open instance of
 * that scope.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import androidx.fragment.app.Fragment
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.checkout.core.domain.usecase.order.ConfirmOrderUseCase
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentViewModel
import ru.calvovel.android.checkout.parts.payments.mobile.data.MobilePhoneRepositoryImpl
import ru.calvovel.android.checkout.parts.payments.mobile.data.PaymentOtpCheckRepositoryImpl
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.MobilePhoneRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.PaymentOtpCheckRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentReducer
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePhoneEffectHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.AwaitPaymentOtpInfoUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.PaymentOtpCheckUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.SavePhoneNumberUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.WaitTimeExpiredUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.MobileNavigation
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentFragment
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentViewModel

fun mobilePaymentModule(): Module = module {
    // factoryOf builds a new instance on every injection and resolves its constructor arguments
    // from the graph, so these use cases share no state between callers.
    factoryOf(::PaymentOtpCheckUseCase)
    factoryOf(::AwaitPaymentOtpInfoUseCase)

    factoryOf(::SavePhoneNumberUseCase)
    factoryOf(::GetSavedPhoneNumberUseCase)
    factoryOf(::WaitTimeExpiredUseCase)

    factoryOf(::ConfirmOrderUseCase)

    factoryOf(::MobilePhoneEffectHandler)
    factoryOf(::MobilePaymentReducer)

    // singleOf keeps one instance for the app's lifetime, and bind lets code that asks for the
    // MobilePhoneRepository interface receive it.
    singleOf(::MobilePhoneRepositoryImpl) bind MobilePhoneRepository::class
    singleOf(::PaymentOtpCheckRepositoryImpl) bind PaymentOtpCheckRepository::class

    scope(named("purchasePhonePayment")) {
        // Each request still gets a new instance, but it can be resolved only through an open
        // purchasePhonePayment scope.
        factoryOf(::PayByMobileScenario)

        viewModelOf(::PurchasePhonePaymentViewModel)
    }

    // The fragment that owns this scope is resolved as MobileNavigation's dependency
    scope<PhonePaymentFragment> {
        // scopedOf gives one MobileNavigation per fragment scope, shared within that scope and
        // released when the scope closes.
        scopedOf(::MobileNavigation)

        viewModelOf(::PhonePaymentViewModel)
    }
}
