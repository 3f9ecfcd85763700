package ru.calvovel.android.core.models

/**
 * The kind of an entry in the list of the user's bonuses.
 */
enum class BonusListType {
    COLLECTION,
    LITRES_SUBSCRIPTION_EMPTY_COLLECTION,
    FOUR_BOOK_PRESENT,
}
