/*
 * Callback run with the main book info once it has loaded.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

import ru.calvovel.android.core.models.BookMainInfo

interface BookLoadingListener {
    fun onBookLoaded(bookInfo: BookMainInfo)
}
