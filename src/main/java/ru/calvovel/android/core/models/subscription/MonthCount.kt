package ru.calvovel.android.core.models.subscription

/** A subscription length in months; [count] is its number of months. */
enum class MonthCount(val count: Int) {
    ONE(1)
}
