/*
 * Constant test tags for finding the follows list, its navigation button and its subtitle in UI
 * tests.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist

object MyBooksLayoutTestTags {
    const val MY_BOOKS_LIST_FOLLOWS: String = "MY_BOOKS_LIST_FOLLOWS"
    const val MY_BOOKS_LIST_FOLLOWS_NAVIGATION_BUTTON: String = "MY_BOOKS_LIST_FOLLOWS_NAVIGATION_BUTTON"
    const val MY_BOOKS_LIST_FOLLOWS_SUBTITLE: String = "MY_BOOKS_LIST_FOLLOWS_SUBTITLE"
}
