package ru.calvovel.android.analytic.manager.events

/**
 * Belverex subscription status as the purchase events report it ([BELVEREX_STATUS]).
 */
enum class BelverexStatus(val status: String) {
    ACTIVE("active"),
    NO_ACTIVE("no_active"),
    GRACE("grace"),
}
