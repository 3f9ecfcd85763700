package ru.calvovel.android.store.data

/**
 * The kinds of upsell blocks; the upsell adapter uses the ordinal as the view type.
 */
enum class UpsellContentType {
    PLACEHOLDER_LOADING,
    UPSALE_AUTHOR_BOOKS,
    UPSALE_POSTPONED_BOOKS,
    UPSALE_RELATED_BOOKS,
    UPSALE_MY_BOOKS,
    UPSELL_HEADER,
    UPSELL_NEXT_BOOK,
    UPSELL_EMPTY_SPACE,
}
