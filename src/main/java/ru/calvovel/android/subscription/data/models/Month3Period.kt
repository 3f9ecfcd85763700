package ru.calvovel.android.subscription.data.models

/**
 * Singleton Period for three months, passing fixed numbers and a string key.
 */
object Month3Period: Period(
    3,
    7,
    799,
    807,
    267,
    "sub_rub_079900",
)
