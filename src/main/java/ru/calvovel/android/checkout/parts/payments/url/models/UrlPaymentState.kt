package ru.calvovel.android.checkout.parts.payments.url.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.payments.url.data.stringRes
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

@get:StringRes
internal val UrlPaymentFailure.stringRes: Int
    get() = when (this) {
        is UrlPaymentFailure.RequestFailure -> failure.stringRes
        is UrlPaymentFailure.WebViewFailure -> when (paymentSystem) {
            // Only MegafonPayByClick is handled, so the when must list every UrlPaymentSystem
            // value to compile.
            UrlPaymentSystem.MegafonPayByClick -> when (failure) {
                // Each cancel reason maps to one message string; a new reason must be added here.
                UrlPaymentWebViewCancelReason.Unknown -> R.string.purchase_book_unknown_error2
                UrlPaymentWebViewCancelReason.NotEnoughtMoney -> R.string.purchase_not_enought_money
            }
        }
    }
