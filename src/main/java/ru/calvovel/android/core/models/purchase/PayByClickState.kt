package ru.calvovel.android.core.models.purchase

/** Whether pay-by-click was used for a purchase, or started and then cancelled by the user. */
enum class PayByClickState {
    NOT_USED,
    USED,
    INTERRUPTED_BY_USER;

    /** The analytics value: the constant's name in lower case ("not_used", "used", "interrupted_by_user"). */
    fun getAnalyticsValue(): String = name.lowercase()
}
