package ru.calvovel.android.subscription.data.models

/**
 * Singleton Period for six months, passing fixed numbers and a string key.
 */
object Month6Period: Period(
    6,
    10,
    1590,
    1704,
    265,
    "sub_rub_159000",
)
