package ru.calvovel.android.checkout.purchaseprocess.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.domain.scenario.getStringRes
import ru.calvovel.android.checkout.domain.usecases.user.getStringRes
import ru.calvovel.android.requestorder.domain.model.toStringRes

/**
 * The when is exhaustive over the sealed PurchaseFailure, so adding a failure subtype stops
 * compilation here until it gets a message. Only CreateCheckoutItem uses a fixed generic text;
 * MakePayment carries its own resource, and the others delegate to the wrapped failure.
 */
@get:StringRes
val PurchaseFailure.errorMessageRes: Int
    get() = when (this) {
        is PurchaseFailure.CreateCheckoutItem -> R.string.something_wrong
        is PurchaseFailure.Preparation.CreatePurchaseItem -> failure.getStringRes()
        is PurchaseFailure.Preparation.RequestUserInfo -> failure.getStringRes()
        is PurchaseFailure.OrderCreation -> failure.toStringRes()
        is PurchaseFailure.OrderRecalculation -> failure.toStringRes()
        is PurchaseFailure.OrderConfirmation -> failure.toStringRes()
        is PurchaseFailure.OpenPaymentFrame.RequestOrderFailure -> failure.toStringRes()
        is PurchaseFailure.OpenPaymentFrame.RequestUserRebillsFailure -> failure.toStringRes()
        is PurchaseFailure.Payment.CheckOrder -> failure.toStringRes()
        is PurchaseFailure.Payment.AwaitPaymentLink -> failure.toStringRes()
        is PurchaseFailure.Payment.MakePayment -> stringRes
    }
