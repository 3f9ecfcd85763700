/*
 * Callbacks a repository invokes when books are added, changed or cleared.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface BookRepositoryObserver<T : BookInfoDomain> {
    fun onBookAdded(position: Int, book: T)
    fun onBookChanged(book: T)
    fun onClear()
}
