/*
 * Relays book-change callbacks from the book list manager to registered observers, passing on only
 * the book id. The object registers itself as a delegate in its initializer, so this happens on
 * first access. Observers are kept in a set, so adding the same one twice has no effect. The other
 * delegate callbacks do nothing.
 */
package ru.calvovel.android.observers

import ru.calvovel.android.core.observers.BookChangeObserver
import ru.calvovel.android.manager.LTBookListManager
import ru.calvovel.android.models.BookLists.LTBookList

object BookChangeManager : LTBookListManager.Delegate {
    private val observers = mutableSetOf<BookChangeObserver>()

    init {
        LTBookListManager.getInstance().addDelegate(this)
    }

    /**
     * The index and changeType arguments are dropped. Observers learn only which book changed.
     */
    override fun didChangeBook(index: Int, bookId: Long, changeType: LTBookList.ChangeType?) {
        observers.forEach {
            it.onBookChanged(bookId)
        }
    }

    override fun willChangeContent() {}

    override fun didChangeContent() {}

    override fun cacheDidDiscard() {}

    override fun didClearContent() {}

    fun observe(observer: BookChangeObserver) {
        observers.add(observer)
    }

    fun unobserve(observer: BookChangeObserver) {
        observers.remove(observer)
    }
}
