/*
 * Holds two string tag constants for book-list views.
 */
package ru.calvovel.android.ui.fragments.booklists

object BookAdapterTag {
    const val FIX_BELVEREX_BANNER_TAG = "fix_belverex_tag"
    const val FIX_MY_BOOK_LIST_REGISTER_VIEW_WIDTH_TAG = "fix_width_tag"
}
