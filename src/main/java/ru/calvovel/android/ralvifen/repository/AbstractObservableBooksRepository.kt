/*
 * Keeps a list of observers and passes book added, changed and cleared events to each of them.
 * Each notify method calls every observer synchronously, in registration order, on the caller's
 * thread. Subclasses call these methods after changing their own data.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

abstract class AbstractObservableBooksRepository<T : BookInfoDomain> :
    NotifiableBooksRepository<T> {
    /**
     * A plain ArrayList: adding the same observer twice makes it get each event twice.
     */
    private val observers: MutableList<BookRepositoryObserver<T>> = ArrayList()
    override fun addObserver(observer: BookRepositoryObserver<T>) {
        observers.add(observer)
    }

    override fun removeObserver(observer: BookRepositoryObserver<T>) {
        observers.remove(observer)
    }

    fun notifyBookAdded(position: Int, book: T) {
        for (observer in observers) {
            observer.onBookAdded(position, book)
        }
    }

    fun notifyBookChanged(book: T) {
        for (observer in observers) {
            observer.onBookChanged(book)
        }
    }

    fun notifyClear() {
        for (observer in observers) {
            observer.onClear()
        }
    }
}
