package ru.calvovel.android.subscription.belverex

/** The length of a belverex period; [value] is its number of months. */
enum class BelverexPeriodMonths(val value: Int) {
    MONTH_1(1),
    MONTH_3(3),
    MONTH_6(6),
    MONTH_12(12)
}
