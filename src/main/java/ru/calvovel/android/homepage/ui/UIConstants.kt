/*
 * String key constants; the first six are internal to this module, while ARG_SCOPE_ID and
 * ARG_SWIPE_REFRESH_ENABLED are public so code outside the module can use the same keys.
 */
package ru.calvovel.android.homepage.ui

internal const val ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM = "ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM"
internal const val ARG_SOURCE_INTERNAL_HISTORY_LIST_BOOK_ITEM = "ARG_SOURCE_INTERNAL_LIST_BOOK_ITEM"
internal const val ARG_SHOW_SORTING_FOUNDATION_LIST_BOOK_ITEM = "ARG_SHOW_SORTING_FOUNDATION_LIST_BOOK_ITEM"
internal const val ARG_NAME_FOUNDATION_LIST_BOOK_ITEM = "ARG_NAME_LIST_BOOK_ITEM"
internal const val ARG_URL_FOUNDATION_LIST_BOOK_ITEM = "ARG_URL_LIST_BOOK_ITEM"
internal const val ARG_SORTING_UI_TYPE = "ARG_SORTING_UI_TYPE"
const val ARG_SCOPE_ID = "ARG_SCOPE_ID"
const val ARG_SWIPE_REFRESH_ENABLED = "ARG_SWIPE_REFRESH_ENABLED"
