package ru.calvovel.android.design.compose.components

/** What a LitresChip labels: a subscription plan, a subscription state or a plan period. */
enum class ChipType {
    TEXT,
    EASY_READING,
    OPTIMAL,
    MAX,
    BOOKSHELF,
    LITRES_SUBSCRIPTION_ACTIVE,
    LITRES_SUBSCRIPTION_ENDS,
    BELVEREX_ACTIVE,
    BELVEREX_ENDS,
    LITRES_SUBSCRIPTION_ACTIVE_NEW,
    LITRES_SUBSCRIPTION_ACTIVE_PLAN,
    LITRES_SUBSCRIPTION_ENDS_NEW,
    MONTHLY,
    THREE_MONTHS,
    SIX_MONTHS,
    ANNUALLY,
    SBER_PRIME_PLUS
}
