package ru.calvovel.android.subscription.data.models

/**
 * Singleton Period for one month, passing fixed numbers and a string key.
 */
object Month1Period: Period(
    1,
    1,
    299,
    299,
    299,
    "sub_rub_029900",
)
