package ru.calvovel.android.purchasecommon.domain.model

/**
 * Payment strategies, each paired with the string name reported to analytics.
 */
enum class PaymentStrategyDomain(val analyticsName: String) {
    ON_PROVIDER_SIDE("payment_on_provider_side"),
    VIA_EXTERNAL_FORM("payment_via_external_form"),
    VIA_SERVER("payment_via_server"),
    IN_APP("payment_in_app");

}
