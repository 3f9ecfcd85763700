package ru.calvovel.android.bookcard.domain

/** The marketing label of a book tile on the book card; NONE shows no label. */
enum class MarketingLabel {
    NEW,
    SALES_HIT,
    BELVEREX_EXCLUSIVE,
    NONE
}
