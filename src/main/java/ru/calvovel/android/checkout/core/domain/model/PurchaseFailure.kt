package ru.calvovel.android.checkout.core.domain.model

import ru.calvovel.android.checkout.core.domain.usecase.user.getStringRes
import ru.calvovel.android.purchases.requestorder.domain.model.toStringRes
import ru.calvovel.android.strings.R

/**
 * First is the message string resource and second is the title. The title is nullable in the type,
 * but every branch here returns payment_failed_title.
 */
val PurchaseFailure.errorMessageRes: Pair<Int, Int?>
    get() =
        when (this) {
            is PurchaseFailure.Preparation.RequestUserInfo -> failure.getStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OrderCreation -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OrderRecalculation -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OrderConfirmation -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OpenPaymentFrame.RequestOrderFailure -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OpenPaymentFrame.RequestPaymentMethodsFailure -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.OpenPaymentFrame.CalculatePaymentItemsFailure -> R.string.payment_methods_error to R.string.payment_failed_title
            is PurchaseFailure.Payment.CheckOrder -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.Payment.AwaitPaymentLink -> failure.toStringRes() to R.string.payment_failed_title
            is PurchaseFailure.Payment.MakePayment -> stringRes to R.string.payment_failed_title
        }
