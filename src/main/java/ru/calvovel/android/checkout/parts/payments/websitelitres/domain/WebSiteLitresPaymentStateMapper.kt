/*
 * Maps a terminal web-site payment state to the general terminal payment state. Cancelled becomes
 * a plain cancel, and Failure keeps the payment event and the failure's string resource. Finish
 * becomes a CheckOrder success, with a check method chosen by order id, checkout type and
 * custom-set support. The JvmName makes this top-level function visible to Java as members of
 * WebSiteLitresPaymentStateHandlerKt.
 */
@file:JvmName("WebSiteLitresPaymentStateHandlerKt")

package ru.calvovel.android.checkout.parts.payments.websitelitres.domain

import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.websitelitres.isCustomSet
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.IsOldPaymentMethodsPurchaseSetSupportUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.android.checkout.support.CheckoutType

public fun WebSiteLitresPaymentState.Terminal.mapToPaymentState(
    isOldPaymentMethodsPurchaseSetSupportUseCase: IsOldPaymentMethodsPurchaseSetSupportUseCase,
): GeneralPaymentState.Terminal = when (this) {
    is WebSiteLitresPaymentState.Terminal.Cancelled -> {
        GeneralPaymentState.Terminal.Cancelled.JustCancel
    }

    is WebSiteLitresPaymentState.Terminal.Failure -> {
        GeneralPaymentState.Terminal.Failure(
            paymentEvent = paymentEvent,
            stringRes = failure.stringRes
        )
    }

    is WebSiteLitresPaymentState.Terminal.Finish -> {
        // Copying the property into a local lets the null check below smart-cast it.
        val orderId = orderId
        GeneralPaymentState.Terminal.Success.CheckOrder(
            paymentEvent = paymentEvent,
            method = if (orderId != null) {
                // Both types wait for the final status, but only a purchase also checks issuance;
                // a top-up with order id 42 gives ByOrderId(42, awaitFinalStatus = true,
                // checkIssuance = false).
                when (paymentEvent.type) {
                    is CheckoutType.Purchase -> CheckOrderMethod.ByOrderId(orderId.toInt(), awaitFinalStatus = true, checkIssuance = true)
                    is CheckoutType.TopUp -> CheckOrderMethod.ByOrderId(orderId.toInt(), awaitFinalStatus = true, checkIssuance = false)
                }
            } else {
                // With no order id, custom-set payment systems skip the check entirely and the
                // others are checked by balance.
                if (paymentSystem.isCustomSet(isOldPaymentMethodsPurchaseSetSupportUseCase())) {
                    CheckOrderMethod.SkipChecking
                } else {
                    CheckOrderMethod.ByBalance
                }
            }
        )
    }
}
