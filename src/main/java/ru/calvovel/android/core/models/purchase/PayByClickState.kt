package ru.calvovel.android.core.models.purchase

/** Whether pay-by-click was used for a purchase, or started and then cancelled by the user. */
enum class PayByClickState {
    NOT_USED,
    USED,
    INTERRUPTED_BY_USER
}
