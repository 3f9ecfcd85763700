/*
 * Review events: archive a book by its id, delete a book given its full info, or None for no
 * event.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

sealed class ReviewEvents {

    data class AddToArchive(val bookId: Long) : ReviewEvents()
    data class DeleteBook(val bookInfo: BookInfoDomain) : ReviewEvents()
    data object None : ReviewEvents()
}
