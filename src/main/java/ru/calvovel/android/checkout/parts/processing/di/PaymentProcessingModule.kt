/*
 * Registers the payment processing view model in the named payment Koin scope.
 */
package ru.calvovel.android.checkout.parts.processing.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.checkout.di.PAYMENT_SCOPE_NAME
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

val paymentProcessingModule = module {
    scope(named(PAYMENT_SCOPE_NAME)) {
        // Parameters come from the host fragment: payment system id and top-up flag
        scoped {
            // Index 0 is the payment system id and index 1 is the top-up flag, so this order must
            // match the parametersOf call in the host fragment.
            PaymentProcessingViewModel(
                isTopUp = it[1],
                paymentSystem = PaymentSystemDomain.getById(it[0]),
                purchaseProcessStateHandler = get(),
            )
        }
    }
}
