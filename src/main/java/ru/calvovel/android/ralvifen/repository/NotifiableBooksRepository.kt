/*
 * Adds observer registration to ObservableBookRepository so that implementations can push book
 * events to listeners.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface NotifiableBooksRepository<T : BookInfoDomain> : ObservableBookRepository<T> {
    fun addObserver(observer: BookRepositoryObserver<T>)

    fun removeObserver(observer: BookRepositoryObserver<T>)
}
