package ru.calvovel.android.commons.compose.components

/** What this LitresChip labels: a subscription plan or state, or the state of a paper book order. */
enum class ChipType {
    TEXT,
    EASY_READING,
    STANDART,
    MAX,
    BOOKSHELF,
    LITRES_SUBSCRIPTION_ACTIVE,
    LITRES_SUBSCRIPTION_ENDS,
    BELVEREX_ACTIVE,
    BELVEREX_ENDS,
    PAPER_BOOK_CANCELLED,
    PAPER_BOOK_COMPLETED,
    PAPER_BOOK_NEW_ORDER,
    PAPER_BOOK_ASSEMBLING,
    PAPER_BOOK_COLLECTED,
    PAPER_BOOK_DELIVERING,
    PAPER_BOOK_CANCELLING,
    PAPER_BOOK_ARRIVED_AT_PICKUP,
    PAPER_BOOK_STORAGE_EXPIRING,
    SBER_PRIME_PLUS
}

typealias ChipSize = ru.calvovel.android.design.compose.components.ChipSize
