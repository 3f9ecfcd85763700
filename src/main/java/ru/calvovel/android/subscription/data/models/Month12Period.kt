package ru.calvovel.android.subscription.data.models

/**
 * Singleton Period for twelve months, passing fixed numbers and a string key.
 */
object Month12Period: Period(
    12,
    13,
    2990,
    3588,
    250,
    "sub_rub_299000",
)
