/*
 * Builds a new adapter over a mutable copy of the given books, attaches it to the list view and
 * shows the content.
 */
package ru.calvovel.android.ui.fragments

import ru.calvovel.android.core.models.UserBook
import ru.calvovel.android.ui.adapters.UserBooksAdapter

internal suspend fun LocalDeviceBooksListFragment.showUserBooks(
    localUserBooks: List<UserBook>
) {
    val localUserBooksTemp: MutableList<UserBook> = localUserBooks.toMutableList()
    booksAdapter = UserBooksAdapter(localUserBooksTemp, this, openPdfScenario)
    rvBooklist.adapter = booksAdapter
    showContent()
}
