package ru.calvovel.android.checkout.parts.payments.url.models

/** Why the payment page in the web view was left without paying. */
enum class UrlPaymentWebViewCancelReason {
    Unknown,
    NotEnoughtMoney
}
