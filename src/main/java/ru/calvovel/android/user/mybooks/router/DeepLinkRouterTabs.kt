package ru.calvovel.android.user.mybooks.router

/**
 * My-books tabs a deep link can open; MyBooksFragment stores the ordinal while it is not attached.
 */
enum class DeepLinkRouterTabs {
    PURCHASED_BOOKS,
    READ_AND_LISTENED_BOOKS,
    POSTPONED_BOOKS,
    INLIBRARY_BOOKS,
    READ_GOALS,
    CLOUD,
}
