package ru.calvovel.android.tiles.viewholder.model

/**
 * The marketing label a book tile shows.
 */
enum class MarketingLabel {
    NEW,
    SALES_HIT,
    EXCLUSIVE,
}
