package ru.calvovel.android.checkout.presentation.purchase.order.model

/** Whether a book row offers the "report a matching error" action, and whether it can be used. */
enum class ReportMatchingErrorState {
    ENABLED,
    DISABLED,
    HIDDEN,
}
